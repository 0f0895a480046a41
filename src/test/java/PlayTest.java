/*
 * Plays the levels through the window's key handling, with player 1 on the cursor keys and player
 * 2 on the letters, and reads each pane's fields afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Event;
import org.junit.After;
import org.junit.Test;

public class PlayTest {
  Program program=new Program();

  @After
  public void close(){
    program.close();
  }

  @Test
  public void theFirstDirectionKeyLaunchesOnlyThatPlayersBall(){
    program.open("level1.lev");
    program.press(Event.RIGHT);
    Program.waitFor(()->program.game(1).xdrift==5);
    assertTrue(program.game(2).startd);
    program.press('x');
    Program.waitFor(()->program.game(2).ydrift==5);
    assertEquals(0,program.game(1).ydrift);
  }

  @Test
  public void laterKeysCycleTheSwitchTilesTurnTheArrowsAndInCameraModeTheCamera(){
    program.open("level2.lev");
    // up, left and delete of each player, launched to the right first
    int keys[][]={{Event.RIGHT,Event.UP,Event.LEFT,Event.DELETE},{'c','s','y','a'}};
    for (int n=1;n<=2;n++){
      Xarrow3D2 game=program.game(n);
      for (int i=0;i<4;i++) program.press(keys[n-1][i]);
      Program.waitFor(()->!game.moveplayer);
      assertEquals(9,game.screen[8][12]);
      assertEquals(1,game.screen[20][14]);
      // alpha is copied so that the waiting lambda compares against the angle from before the
      // second left key, which after delete turns the camera.
      double alpha=game.alpha;
      program.press(keys[n-1][2]);
      Program.waitFor(()->game.alpha>alpha);
    }
    // Both drifts are still the launch drift of 5, so the later keys did not change it.
    assertEquals(5,program.game(1).xdrift);
    assertEquals(5,program.game(2).xdrift);
  }
}
