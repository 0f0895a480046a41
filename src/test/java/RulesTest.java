/*
 * Stops one pane's loop so that its rule methods run only when a test calls them, then writes the
 * pane's fields directly and reads back cells, drift, lifes, scene membership and the status
 * texts. stepOn lets any cell code be tried in the ball's current cell.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/**
 * step(), action() and keyPressed() of a pane whose loop has ended, on level1.lev: the ball
 * starts in cell (3,9), with three treasures to collect.
 */
public class RulesTest {
  Program program=new Program();
  Xarrow3D2 game;

  @After
  public void close(){
    program.close();
  }

  Xarrow3D2 open(String level,int n){
    program.open(level);
    return game=program.stopped(n);
  }

  // One step with the ball's cell holding code and the ball drifting by (xdrift,ydrift).
  void stepOn(int code,int xdrift,int ydrift){
    // (pos+25)/50 rounds to the nearest cell of 50 units: xpos 375 gives column 400/50=8.
    game.screen[(game.xpos+25)/50][(game.ypos+25)/50]=code;
    game.xdrift=xdrift;
    game.ydrift=ydrift;
    game.step();
  }

  // Where the ball's model stands, as the engine draws it.
  Vektor ball(){
    // The first corner of the first shape in the ball's group; after a reset its x follows
    // xpos+25.
    return (Vektor)((Polygon)game.player.shapes.elementAt(0)).corners.elementAt(0);
  }

  @Test
  public void arrowsSendTheBallTheirWayAndStonesBounceIt(){
    open("level1.lev",1);
    // Rows are {code, xdrift, ydrift}: codes 1 to 4 and 15 to 18 set a drift of 5 along one axis
    // whatever came in, while 7 and 10 reverse the incoming (3,-2) to (-3,2).
    int drifts[][]={{1,-5,0},{2,0,5},{3,5,0},{4,0,-5},{15,-5,0},{16,0,5},{17,5,0},{18,0,-5},
      {7,-3,2},{10,-3,2}};
    for (int i=0;i<drifts.length;i++){
      // Back to the start cell each time, so every code is met from the same place.
      game.xpos=game.xstart;
      game.ypos=game.ystart;
      stepOn(drifts[i][0],3,-2);
      assertEquals(drifts[i][1],game.xdrift);
      assertEquals(drifts[i][2],game.ydrift);
    }
  }

  @Test
  public void holesCostALifeAndSendTheBallBackUntilTheLastIsLost(){
    open("level1.lev",1);
    // Cleared first, so the assertion below shows that the hole sets startd again.
    game.startd=false;
    stepOn(5,5,0);
    assertEquals(2,game.lifes);
    assertEquals(game.xstart,game.xpos);
    assertEquals(game.ystart,game.ypos);
    assertEquals(game.xstart+25,ball().x,1e-9);
    assertEquals(0,game.xdrift);
    assertTrue(game.startd);
    assertEquals("player 1 lifes: 2 ",program.get("statusp1"));
    // From 2 lifes these two steps leave none, and the pane's running flag drops.
    stepOn(8,0,5);
    stepOn(5,0,0);
    assertEquals(0,game.lifes);
    assertFalse(game.running);
    assertEquals("player 1 lost (lifes=0). ",program.get("statusp1"));
  }

  @Test
  public void treasuresCountDownUntilTheLevelIsCompleted(){
    open("level1.lev",2);
    // Puts the ball in column 8, the cell of the treasure group read below.
    game.xpos=375;
    Group treasure=game.groupscreen[8][9];
    stepOn(12,0,0);
    assertEquals(2,game.treasures);
    assertEquals(0,game.screen[8][9]);
    assertFalse(game.eng.scene.contains(treasure));
    assertEquals("player 2 must collect: 2 ",program.get("statusp2"));
    stepOn(0,0,0);
    assertEquals(2,game.treasures);
    game.treasures=1;
    stepOn(12,0,0);
    assertFalse(game.running);
    assertEquals("player 2 completed level. ",program.get("statusp2"));
  }

  @Test
  public void randomTilesAndTheFieldEdgesChangeTheDrift(){
    open("level1.lev",1);
    for (int i=0;i<20;i++){
      stepOn(11,0,0);
      assertTrue((game.xdrift>=-10)&&(game.xdrift<=9)&&(game.ydrift>=-10)&&(game.ydrift<=9));
    }
    // At the edge the incoming (-5,5) turns to (5,-5).
    game.xpos=0;
    game.ypos=870;
    stepOn(0,-5,5);
    assertEquals(5,game.xdrift);
    assertEquals(-5,game.ydrift);
  }

  @Test
  public void onTheDirectionChooserTheKeysSetTheDrift(){
    open("level1.lev",1);
    stepOn(14,0,0);
    assertTrue(game.seldir);
    game.eleft=true;
    game.action();
    assertEquals(-5,game.xdrift);
    // While a direction is being chosen, the left key leaves the arrow at (26,12) unturned.
    assertEquals(1,game.screen[26][12]);
    stepOn(0,0,0);
    assertFalse(game.seldir);
  }

  @Test
  public void turnedArrowsPointWhereStepSendsTheBall(){
    open("level1.lev",1);
    // Cell (27,12) holds 2: the arrow's tip stands 20 to +y of the cell's centre.
    Vektor tip=(Vektor)((Polygon)game.groupscreen[27][12].shapes.elementAt(1)).corners.elementAt(3);
    assertEquals(27*50+25,tip.x,1e-9);
    assertEquals(12*50+25+20,tip.y,1e-9);
    // After turning to code 1 the tip stands 20 to -x, matching code 1's drift (-5,0).
    game.keyPressed(-1);
    assertEquals(1,game.screen[27][12]);
    assertEquals(4,game.screen[26][12]);
    assertEquals(27*50+25-20,tip.x,1e-9);
    assertEquals(12*50+25,tip.y,1e-9);
    game.keyPressed(-2);
    assertEquals(2,game.screen[27][12]);
    assertEquals(12*50+25+20,tip.y,1e-9);
    assertEquals(16,game.screen[12][9]);
  }

  @Test
  public void switchTilesCycleHoleFloorStone(){
    open("level2.lev",1);
    Group stone=game.groupscreen[10][4],under=game.groupscreenb[10][4];
    game.keyPressed(-3);
    assertEquals(9,game.screen[8][12]);
    assertEquals(10,game.screen[6][8]);
    assertEquals(8,game.screen[10][4]);
    assertFalse(game.eng.scene.contains(stone)||game.eng.scene.contains(under));
    assertTrue(game.eng.scene.contains(game.groupscreenb[6][8]));
    game.keyPressed(-4);
    assertEquals(8,game.screen[8][12]);
    assertEquals(10,game.screen[10][4]);
  }

  @Test
  public void cellMovesOverTheFieldsEdgeStayOnTheBorder(){
    open("level1.lev",1);
    game.setWallOff();
    // From the last cell a move steps onto the border; the next move along it is refused.
    int moves[][]={{1450,400,-4,-2,1500,400},{0,400,-3,-1,-50,400},{700,850,-2,-4,700,900},
      {700,0,-1,-3,700,-50}};
    for (int i=0;i<moves.length;i++){
      game.xpos=moves[i][0];
      game.ypos=moves[i][1];
      game.keyPressedb(moves[i][2]);
      game.keyPressedb(moves[i][3]);
      assertEquals(moves[i][4],game.xpos);
      assertEquals(moves[i][5],game.ypos);
    }
  }

  @Test
  public void inCameraModeTheKeysTurnAndTiltTheCamera(){
    open("level1.lev",1);
    game.edelete=true;
    game.action();
    assertFalse(game.moveplayer);
    game.eright=true;
    game.action();
    assertEquals(Math.PI/2-Math.PI/90,game.alpha,1e-9);
    assertEquals(1,game.screen[26][12]);
    game.edown=true;
    game.action();
    assertEquals(Math.PI/4+Math.PI/90,game.beta,1e-9);
    // Over the top the camera tips over, and the tilt stays within pi/2.
    for (int i=0;i<40;i++){
      game.edown=true;
      game.action();
      assertTrue(game.beta<=Math.PI/2);
    }
  }
}
