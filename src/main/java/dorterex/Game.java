package dorterex;

import java.util.Vector;

/**
 * Game manages the board, the bag, and the players:
 * <ul>
 * <li>It deals tiles to players when they play or turn-in tiles and tracks the
 * current game state.</li>
 * </ul>
 */
public class Game
{
   /** The 15x15 array of letters on the scrabble board. */
   public Board board = new Board();

   /** The bag of holding tiles that can be needed by players. */
   public Bag bag = new Bag();
   
   /** The player who emptied their hand, ending the game. */
   private Player lastPlayer = null;
   

   private int numPlayers;
   // contains Player objects:
   private Vector players = new Vector();

   /** the index into players Vector of the current player. */
   private int turn = -1; 

   /** count of consecutive passes, used to detect game end. */
   private int numPasses = 0;
   
   /** count of consecutive passes or exchanges, used to detect game end. */
   private int numNonplays = 0;

   /**
    * Adds a new player after any prior players and deals their hand.
    */
   public void addPlayer( Player p )
   {
      numPlayers++;
      players.add( p );
      fillHand( p );
   }

   /**
    * Returns the next player in turn order, or null once the game is over.
    */
   public Player getNextPlayer()
   {
      if( numPlayers == 0 )
         return null;
      // a check that at most numplayers players pass or exch
      if( numPasses < numPlayers && numNonplays < numPlayers * 2 && lastPlayer == null)
      {
         // turn starts at -1, so the first call returns player 0.
         if( ++turn >= numPlayers )
            turn = 0;
         return (Player) players.get( turn );
      }
      return null;
   }

   /** Fill a player's hand to 7. */
   private void fillHand( Player p )
   {
	  Tile t;
      while( p.hand.size() < 7 )
      {
         t = bag.draw();
         // An empty bag stops the fill, leaving the hand short.
         if( t == null )
            break;
         p.hand.add( t );
      }
   }

   /**
    * Turn-in replaces a player's hand without playing.
    * <p>
    * Turn-in is not allowed if too few tiles are left in the bag; in that case
    * this method skips the player's turn and returns false.
    * 
    * @return false if too few tiles are left for the turn-in to be allowed.
    */
   public boolean turnIn( Player p, Vector unwantedTiles )
   {
      int nexch = unwantedTiles.size();
      // if fewer than 5 tiles remain in bag, pass instead of turn-in:
      if( bag.size() < 5 )
      {
         numNonplays++;
         numPasses++;
         return false;
      }
      // exchange no more tiles than the bag holds:
      while( nexch > bag.size() )
      {
         nexch--;
         unwantedTiles.removeElementAt(nexch);
      }
      // Okay! Do the swap.
      p.hand.removeAll(unwantedTiles);
      // Drawing before the tiles go back keeps the player from redrawing the same tiles.
      fillHand( p );
      bag.putBack( unwantedTiles );
      numNonplays++;
      // An exchange breaks a run of passes but still counts as a non-play.
      numPasses = 0;
      return true;
   }
   
   public void playThePlay( Player player, Play play ) {
	      board.clearAllRecent();
	      for (int i = 0; i < play.playTile.size(); i++) {
		          Play.PlayTile t = (Play.PlayTile) play.playTile.get(i);
		          board.play(t.x, t.y, t.letter, t.tile.value);
		          boolean removed = player.hand.remove(t.tile);
		          if (!removed) System.out.print("played a tile that wasnt in the hand!");
		      }
	      // count the score for that play
	      player.score += play.points;
	      fillHand(player);

	      // determine if the game is over or not:
	      numPasses = 0;
	      numNonplays = 0;
	      // An empty hand after the refill means the bag is empty as well; setting lastPlayer ends
	      // the game.
	      if (player.hand.size() == 0) 
	    	  lastPlayer = player;
	  }
   

   public void skipTurn( Player p ) {
	      // count consecutive passes for "game over" detection
	      numPasses += 1;
	      numNonplays += 1;
	  }

   /**
    * Tells whether the game is over yet, or not.
    * 
    * @return the winning Player if there is one, or null if no winner yet or a tie.
    */
   public Player declareWinner()
   {
      if( numPlayers < 1 || (lastPlayer == null && numPasses < numPlayers && numNonplays < numPlayers * 2) )
         return null;
      // sum and subtract total scores:
      int i;
      Player p;
      for( i = 0; i < numPlayers; i++ )
      {
    	 p = (Player) players.get( i );
         // Each player loses the value left in hand, and the player who went out, if any, gains it.
         p.score -= p.handValue();
         if( lastPlayer != null )
            lastPlayer.score += p.handValue();
      }
      // find the highest score:
      Player winner = (Player) players.get(0);
      for( i = 1; i < numPlayers; i++ )
      {
    	  p = (Player) players.get( i );
         if( p.score > winner.score )
            winner = p;
      }
      // check for tie:
      for( i = 1; i < numPlayers; i++ )
      {
     	p = (Player) players.get( i );
         if( p != winner && p.score == winner.score )
         {
            return null;
         }
      }

      return winner;
   }

}
