import java.util.Vector;

/**
 * The shapes of one tile or of the ball, moved and turned together.
 */
class Group {
  Vector shapes=new Vector();

  public void add(Polygon shape){
    shapes.addElement(shape);
  }

  // Every corner of the group's shapes.
  Vektor[] corners(){
    Vector all=new Vector();
    for (int i=0;i<shapes.size();i++){
      Vector corners=((Polygon)shapes.elementAt(i)).corners;
      for (int j=0;j<corners.size();j++) all.addElement(corners.elementAt(j));
    }
    Vektor v[]=new Vektor[all.size()];
    all.copyInto(v);
    return v;
  }

  public void transform(double dx,double dy,double dz){
    Vektor v[]=corners();
    for (int i=0;i<v.length;i++){
      v[i].x+=dx;v[i].y+=dy;v[i].z+=dz;
    }
  }

  // Turns every corner counter-clockwise about the z axis through the origin.
  public void rotLeft(double a){
    double c=Math.cos(a),s=Math.sin(a);
    Vektor v[]=corners();
    for (int i=0;i<v.length;i++){
      double x=v[i].x;
      v[i].x=x*c-v[i].y*s;v[i].y=x*s+v[i].y*c;
    }
  }

  // Turns every corner about the y axis through the origin.
  void rotUp(double b){
    double c=Math.cos(b),s=Math.sin(b);
    Vektor v[]=corners();
    for (int i=0;i<v.length;i++){
      double x=v[i].x;
      v[i].x=x*c-v[i].z*s;v[i].z=x*s+v[i].z*c;
    }
  }
}
