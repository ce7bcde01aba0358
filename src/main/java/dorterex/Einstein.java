package dorterex;

import java.util.Vector;

/**
 * Einstein weighs each play's points against the tiles left in his rack and
 * how much of the board the play opens up.  If no play rates at least zero,
 * he turns in tiles instead.
 * <p>
 */
public class Einstein
extends Strategist
{

private float keepFactor = 1.0F;
private float openFactor = 0.5F;

Einstein( Game game )
{
   super( game );
}

public Play chooseAmong( Vector plays, Vector hand )
{
   if( plays == null )
   {
      decideWhatToTurnIn( hand );
      return null;
   }
   int numInBag = game.bag.size();
   // Capping the bag size at 10 and 20 scales the S and blank bonuses down as the bag empties;
   // with 5 left an S earns (int)(15*0.5)=7.
   int numInBagMax10 = numInBag;
   if (numInBagMax10 > 10) numInBagMax10 = 10;
   int numInBagMax20 = numInBag;
   if (numInBagMax20 > 20) numInBagMax20 = 20;
   Play bestPlay = null;
   // Low start so the first play is taken however badly it rates.
   double bestPoints = -99999;
   int i;
   int kept[] = new int[26];
   int played[] = new int[26];
   for( int playidx = 0; playidx < plays.size(); playidx++ )
   {
	  Play play = (Play) plays.get(playidx);
      float wpoints = play.points;
      // count how many letters will remain in hand.
      int letternum;
      int numPlayed = 0;
      int numKept = 0;
      int numBlanksKept = 0;
      for( i=0; i<26; i++)
         kept[i] = played[i] = 0;
      for( i = 0; i < hand.size(); i++ )
      {
    	 Tile t = (Tile) hand.get(i);
         letternum = t.letterOrBlank - 'A';
         if( play.indexOfTile(0, t) >=0 )
         {
            // A blank gives letternum -33, so it counts in numPlayed but in neither letter array.
            if ((letternum >= 0) && (letternum < 26))
            {
               played[letternum] += 1;
            }
            numPlayed += 1;
         }
         else
         {
            if (t.letterOrBlank == ' ')
               numBlanksKept += 1;
            else if ((letternum >= 0) && (letternum < 26))
               kept[letternum] += 1;
            numKept += 1;
         }
      }
      
      // use the fraction of vowels in the hand
      if (numKept > 1)
      {
         // Indices 0, 4, 8, 14, 20 are A, E, I, O, U. Keeping 4 tiles with no vowel costs
         // (int)(0.43*4*4)=6.
         int vowelsKept = kept[0] + kept[4] + kept[ 8] + kept[14] + kept[20];
         wpoints -= (int) (Math.abs((double) vowelsKept / numKept - 0.43 ) * numKept * 4.0);
      }
      // reward for keeping an S
      final char[] keepers = {'S'};
      final int[] keeperValues = {15};
      for( i=0; i< keepers.length; i++ )
      {
         if (kept[keepers[i] - 'A'] > 0)
            wpoints += (int) (keeperValues[i] * ((double) numInBagMax10 / 10));
      }
      // reward for keeping a blank
      wpoints += (int)(numBlanksKept * 20.0 * ((double) numInBagMax20 / 20));
         
      // penalties for keeping hard-to-play tiles
      final char[] killers = {'C','J','K','Q','V','Z'};
      final float[] killerValues = {3f,6f,3f,6f,4f,4f};
      for( i=0; i< killers.length; i++)
      {
         wpoints -= (int) (kept[killers[i] - 'A'] * killerValues[i]);
      }
      // extra penalty for keeping more than one of any letter
      for (i = 0; i < 26; i++)
      {
         if (kept[i] > 1)
         {
            // Each extra copy of a letter costs twice its Bag.values entry.
            wpoints -= (kept[i] - 1) * 2 * Bag.values[i];
         }
      }

      // penalty for opening up the board
      int opencells = 0;
      for( int x = play.firstTile().x - 1; x <= play.lastTile().x + 1; ++x )
         for( int y = play.firstTile().y -1; y <= play.lastTile().y + 1; ++y )
            if( board.canPlayAt( x, y ) )
               opencells++;
      // Playable cells in the rectangle one cell around the play, less tiles played, cost half a
      // point each.
      wpoints -= (opencells - numPlayed) * openFactor;
      // test the final value against best:
      if( wpoints > bestPoints )
      {
         bestPoints = wpoints;
         bestPlay = play;
      }
   }
   if( bestPoints < 0 )
   {
      decideWhatToTurnIn( hand );
      return null;
   }
   return bestPlay;
}

private void decideWhatToTurnIn( Vector hand )
{
	// Cleared first so earlier picks do not carry over; S's and blanks are always kept.
	shouldTurnIn.clear();
   // mark every tile except S's and blanks for turn-in:
   for( int i = 0; i < hand.size(); i++ )
   {
	 Tile t = (Tile) hand.get(i);
     if(   t.letterOrBlank != 'S'
        && t.letterOrBlank != ' '     )
    	 shouldTurnIn.add(t);
   }
}

}
