import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

/**
 * A flat shape of the engine (not java.awt.Polygon): its corners in outline order, drawn filled,
 * then outlined.
 */
class Polygon {
  Color fill,line;
  Vector corners=new Vector();
  PaintGroup paintgroup;

  public Polygon(Color fill,Color line){
    this.fill=fill;this.line=line;
  }

  public void add(Vektor v){
    corners.addElement(v);
  }

  public void setPaintGroup(PaintGroup paintgroup){
    this.paintgroup=paintgroup;
  }

  /**
   * Screen points of the corners as they stand, x in p[0] and y in p[1], for an eye at the origin
   * looking along +x with z up; null when a corner is at or behind the eye.
   */
  int[][] project(double f,int w,int h){
    int n=corners.size(),p[][]=new int[2][n];
    for (int i=0;i<n;i++){
      Vektor v=(Vektor)corners.elementAt(i);
      if (v.x<=0) return null;
      p[0][i]=(int)Math.round(w/2+f*v.y/v.x);
      p[1][i]=(int)Math.round(h/2-f*v.z/v.x);
    }
    return p;
  }

  // The mean distance of the corners from the eye.
  double depth(){
    double sum=0;
    for (int i=0;i<corners.size();i++){
      Vektor v=(Vektor)corners.elementAt(i);
      sum+=Math.sqrt(v.x*v.x+v.y*v.y+v.z*v.z);
    }
    return sum/corners.size();
  }

  void draw(Graphics g,int p[][]){
    g.setColor(fill);
    g.fillPolygon(p[0],p[1],p[0].length);
    g.setColor(line);
    g.drawPolygon(p[0],p[1],p[0].length);
  }
}
