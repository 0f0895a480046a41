import java.awt.Color;

/**
 * A Polygon of four corners.
 */
class Quad extends Polygon {
  public Quad(Color fill,Color line,Vektor a,Vektor b,Vektor c,Vektor d){
    super(fill,line);
    add(a);add(b);add(c);add(d);
  }
}
