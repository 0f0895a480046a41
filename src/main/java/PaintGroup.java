import java.util.Vector;

/**
 * Shapes that share a PaintGroup are drawn together at the depth of the set, one after another in
 * the order their Group got them. move() gathers the set here anew each frame.
 */
class PaintGroup implements Comparable {
  Vector shapes,points;
  double depth;

  // Farther sets come first.
  public int compareTo(Object o){
    return Double.compare(((PaintGroup)o).depth,depth);
  }
}
