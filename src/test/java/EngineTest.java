/*
 * Checks the engine by itself: each test fills a fresh engine with squares and balls, sizes it to
 * 400 by 360, runs move() and paint() into an image and reads the middle pixel or the kept screen
 * points. One test instead uses a level pane's engine, turned by the pane's own loop.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import org.junit.Test;

public class EngineTest {
  EngineXarrow3D2 eng=new EngineXarrow3D2();

  // A square facing the eye, d ahead of it, around the middle of the picture.
  Quad square(Color color,double d){
    // With f=400, at d=100 the square spans x 0..400 and y -20..380; at d=200 it spans 100..300
    // and 80..280, so both cover the middle pixel (200,180).
    return new Quad(color,color,new Vektor(d,-50,-50),new Vektor(d,50,-50),new Vektor(d,50,50),
      new Vektor(d,-50,50));
  }

  /**
   * Adds to whatever eng is at the call, so a test that swaps in a pane's engine must do that
   * first.
   */
  Group group(Polygon... shapes){
    Group group=new Group();
    for (Polygon shape:shapes) group.add(shape);
    eng.add(group);
    return group;
  }

  Color middle(){
    BufferedImage picture=new BufferedImage(400,360,BufferedImage.TYPE_INT_RGB);
    eng.setSize(400,360);
    eng.move();
    eng.paint(picture.getGraphics());
    return new Color(picture.getRGB(200,180));
  }

  /**
   * shapes and points are parallel arrays; a shape that was left out gives index -1 and the lookup
   * throws.
   */
  int[][] at(Polygon shape){
    return eng.points[Arrays.asList(eng.shapes).indexOf(shape)];
  }

  @Test
  public void throughThePanesCameraPlusXShowsRightAndPlusYLowerAndNearer() throws Exception{
    Program program=new Program();
    program.open("level1.lev");
    Xarrow3D2 game=program.stopped(1);
    double x=game.xstart+25,y=game.ystart+25;
    Kugel ball=new Kugel(Color.red,Color.red,new Vektor(x,y,25),10);
    Kugel right=new Kugel(Color.red,Color.red,new Vektor(x+50,y,25),10);
    Kugel front=new Kugel(Color.red,Color.red,new Vektor(x,y+50,25),10);
    eng=game.eng;
    group(ball,right,front);
    game.running=true;
    game.t=new Thread(game);
    game.t.start();
    // front in shapes proves that move() ran after the group was added; stopping the pane again
    // holds the picture still while it is read.
    Program.waitFor(()->Arrays.asList(eng.shapes).contains(front));
    program.stopped(1);
    assertTrue(at(right)[0][0]>at(ball)[0][0]);
    assertTrue(at(front)[1][0]>at(ball)[1][0]);
    assertTrue(Arrays.asList(eng.shapes).indexOf(front)>Arrays.asList(eng.shapes).indexOf(ball));
    program.close();
  }

  @Test
  public void nearerShapesCoverFartherOnesAndShapesReachingTheEyeAreLeftOut(){
    group(square(Color.red,100),square(Color.blue,200));
    // The first corner at x=0 makes project return null, so the green quad is never drawn.
    group(new Quad(Color.green,Color.green,new Vektor(0,-50,-50),new Vektor(100,50,-50),
      new Vektor(100,50,50),new Vektor(100,-50,50)));
    assertEquals(Color.black,middle());
    eng.setOn();
    assertEquals(Color.red,middle());
    assertEquals(2,eng.shapes.length);
  }

  @Test
  public void aPaintGroupIsDrawnInTheOrderOfItsGroup(){
    Quad near=square(Color.red,100),far=square(Color.blue,200);
    PaintGroup together=new PaintGroup();
    far.setPaintGroup(together);
    near.setPaintGroup(together);
    group(near,far);
    eng.setOn();
    assertEquals(Color.blue,middle());
  }

  @Test
  public void theInversePictureIsTurnedHalfRoundAndBallsShrinkWithDistance(){
    // near projects to (280,140) with radius 40, and far gets radius 20; inverse turns near to
    // (120,220).
    Kugel near=new Kugel(Color.red,Color.red,new Vektor(100,20,10),10);
    Kugel far=new Kugel(Color.red,Color.red,new Vektor(200,20,10),10);
    group(near,far);
    middle();
    assertTrue((at(near)[0][0]>200)&&(at(near)[1][0]<180));
    assertTrue(at(far)[2][0]<at(near)[2][0]);
    eng.setInverseOn();
    middle();
    assertTrue((at(near)[0][0]<200)&&(at(near)[1][0]>180));
  }
}
