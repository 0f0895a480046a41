import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Vector;

/**
 * The game's own 3D engine, a Component that each pane adds. It keeps the scene's groups and moves
 * and turns them with the pane's camera steps. move() projects the scene as it stands (eye at the
 * origin, looking along +x, z up) into the picture that paint draws later, farthest shapes first.
 */
class EngineXarrow3D2 extends Canvas {
  Vector scene=new Vector();
  boolean on=false,inverse=false;
  String status="";
  // The picture of the last move(): the shapes in drawing order, each with its screen points.
  Polygon shapes[]=new Polygon[0];
  int points[][][]=new int[0][][];
  BufferedImage buffer;

  public void add(Group group){
    scene.addElement(group);
  }

  public void remove(Group group){
    scene.removeElement(group);
  }

  public void transform(double dx,double dy,double dz){
    for (int i=0;i<scene.size();i++) ((Group)scene.elementAt(i)).transform(dx,dy,dz);
  }

  public void rotLeft(double a){
    for (int i=0;i<scene.size();i++) ((Group)scene.elementAt(i)).rotLeft(a);
  }

  public void rotUp(double b){
    for (int i=0;i<scene.size();i++) ((Group)scene.elementAt(i)).rotUp(b);
  }

  public void setOn(){
    on=true;
  }

  public void setStatus(String status){
    this.status=status;
  }

  // While on, the picture is turned half round, since the camera has gone over the top.
  public void setInverseOn(){
    inverse=true;
  }

  public void setInverseOff(){
    inverse=false;
  }

  /**
   * Projects the scene with f the width of the engine. Shapes without a PaintGroup are sorted
   * alone; a shape with a corner at or behind the eye is left out.
   */
  public void move(){
    Dimension d=size();
    Vector sets=new Vector();
    for (int i=0;i<scene.size();i++){
      Vector shapesofgroup=((Group)scene.elementAt(i)).shapes,own=new Vector();
      for (int j=0;j<shapesofgroup.size();j++){
        Polygon shape=(Polygon)shapesofgroup.elementAt(j);
        int p[][]=shape.project(d.width,d.width,d.height);
        if (p==null) continue;
        for (int k=0;inverse&&(k<p[0].length);k++){
          p[0][k]=d.width-p[0][k];p[1][k]=d.height-p[1][k];
        }
        PaintGroup set=shape.paintgroup;
        if ((set==null)||!own.contains(set)){
          if (set==null) set=new PaintGroup();
          set.shapes=new Vector();set.points=new Vector();set.depth=0;
          own.addElement(set);
          sets.addElement(set);
        }
        set.shapes.addElement(shape);
        set.points.addElement(p);
        set.depth+=shape.depth();
      }
    }
    PaintGroup sorted[]=new PaintGroup[sets.size()];
    sets.copyInto(sorted);
    for (int i=0;i<sorted.length;i++) sorted[i].depth/=sorted[i].shapes.size();
    Arrays.sort(sorted);
    Vector drawn=new Vector(),at=new Vector();
    for (int i=0;i<sorted.length;i++)
      for (int j=0;j<sorted[i].shapes.size();j++){
        drawn.addElement(sorted[i].shapes.elementAt(j));
        at.addElement(sorted[i].points.elementAt(j));
      }
    Polygon newshapes[]=new Polygon[drawn.size()];
    int newpoints[][][]=new int[at.size()][][];
    drawn.copyInto(newshapes);
    at.copyInto(newpoints);
    synchronized(this){
      shapes=newshapes;points=newpoints;
    }
  }

  public void update(Graphics g){
    paint(g);
  }

  // Draws the picture of the last move() through an off-screen image, so that it does not flicker.
  public synchronized void paint(Graphics g){
    Dimension d=size();
    if ((d.width<=0)||(d.height<=0)) return;
    if ((buffer==null)||(buffer.getWidth()!=d.width)||(buffer.getHeight()!=d.height))
      buffer=new BufferedImage(d.width,d.height,BufferedImage.TYPE_INT_RGB);
    Graphics b=buffer.getGraphics();
    b.setColor(Color.black);
    b.fillRect(0,0,d.width,d.height);
    for (int i=0;on&&(i<shapes.length);i++) shapes[i].draw(b,points[i]);
    b.setColor(Color.white);
    b.drawString(status,5,15);
    b.dispose();
    g.drawImage(buffer,0,0,this);
  }
}
