package dorterex;

import java.io.PrintStream;
import java.util.Vector;

/**
 * Starts a game between computer players, one for each name on the command line, and prints it.
 */
public class Main {

   public static void main(String[] args)
         throws Exception {
      DictShelf shelf = new DictShelf();
      Game game = new Game();
      Player[] players = new Player[args.length];
      for (int i = 0; i < args.length; i++)
         game.addPlayer(players[i] = new Player(args[i], new Einstein(game)));
      run(game, players, new PlayFinder(shelf, game.board), System.out);
   }

   /** Plays the turns until the game ends, a line a turn, then prints the board and the scores. */
   static void run(Game game, Player[] players, PlayFinder finder, PrintStream out) {
      for (Player p; (p = game.getNextPlayer()) != null;) {
         Play play = p.strategist.chooseAmong(finder.findPlays(p.hand), p.hand);
         Vector turnIn = p.strategist.shouldTurnIn;
         if (play != null) {
            game.playThePlay(p, play);
            out.println(p.name + ": " + play);
         } else if (turnIn.isEmpty()) {
            game.skipTurn(p);
            out.println(p.name + ": passes");
         } else if (game.turnIn(p, turnIn))
            out.println(p.name + ": turns in " + turnIn.size() + " tiles");
         else
            out.println(p.name + ": passes");
      }
      Player winner = game.declareWinner();
      out.print(game.board);
      for (Player p : players)
         out.println(p.name + " scores " + p.score);
      out.println(winner == null ? "No winner" : "Winner: " + winner.name);
   }
}
