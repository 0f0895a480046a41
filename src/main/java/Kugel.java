import java.awt.Color;
import java.awt.Graphics;

/**
 * A ball. Its centre is its one corner; it is drawn as a circle that shrinks with distance.
 */
class Kugel extends Polygon {
  double radius;

  public Kugel(Color fill,Color line,Vektor centre,double radius){
    super(fill,line);
    add(centre);
    this.radius=radius;
  }

  // The centre's screen point, and the radius on screen in p[2][0].
  int[][] project(double f,int w,int h){
    int p[][]=super.project(f,w,h);
    if (p==null) return null;
    Vektor centre=(Vektor)corners.elementAt(0);
    return new int[][]{p[0],p[1],{(int)Math.round(f*radius/centre.x)}};
  }

  void draw(Graphics g,int p[][]){
    int r=p[2][0];
    g.setColor(fill);
    g.fillOval(p[0][0]-r,p[1][0]-r,2*r,2*r);
    g.setColor(line);
    g.drawOval(p[0][0]-r,p[1][0]-r,2*r,2*r);
  }
}
