/**
 * A point of the engine's scene. Its Group and the engine move and turn it in place.
 */
class Vektor {
  double x,y,z;

  public Vektor(double x,double y,double z){
    this.x=x;this.y=y;this.z=z;
  }
}
