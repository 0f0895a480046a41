/**
 * The key mapper of the applet form: the same mapper, with the applet that shows it.
 */
class KeyboardMapperApplet extends KeyboardMapper {
  OpenLevelXarrow3D2Applet app;

  public KeyboardMapperApplet(OpenLevelXarrow3D2Applet app){
    this.app=app;
  }
}
