import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;
import java.awt.List;
import java.awt.Window;
import java.io.InputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import javax.swing.SwingUtilities;

/**
 * A program started by its pane's main, as a user starts it, and driven through its own
 * handleEvent, as AWT drives it. The same tests run against each of the four programs.
 */
class Program {
  Component host;

  Program(){
    java.util.List<Frame> before=Arrays.asList(Frame.getFrames());
    Xarrow3D2.main(new String[0]);
    for (Frame f:Frame.getFrames())
      if (!before.contains(f)) host=(f.getComponent(0) instanceof Applet)?f.getComponent(0):f;
  }

  Object get(String name){
    try{
      return host.getClass().getDeclaredField(name).get(host);
    }catch(ReflectiveOperationException e){
      throw new AssertionError(e);
    }
  }

  // The mapper, once the window's thread has shown it and waits for it to close.
  KeyboardMapper mapper(){
    waitFor(()->(get("km")!=null)&&(((Thread)get("t")).getState()==Thread.State.TIMED_WAITING));
    return (KeyboardMapper)get("km");
  }

  Xarrow3D2 game(int n){
    return (Xarrow3D2)get("game"+n);
  }

  Component levels(){
    return (Component)get("p");
  }

  void click(Component owner,Object button){
    owner.handleEvent(new Event(button,Event.ACTION_EVENT,null));
  }

  void closeMapper(){
    click(mapper(),mapper().close);
    waitFor(()->levels().isVisible());
  }

  // Opens a level from the list and waits until both panes run.
  void open(String level){
    closeMapper();
    List l=(List)get("l");
    l.select(Arrays.asList(l.getItems()).indexOf(level));
    click(host,get("b"));
    waitFor(()->(game(1)!=null)&&(game(2)!=null));
  }

  // A key through the window's handleEvent; waits until the panes have taken it.
  void press(int key){
    host.handleEvent(new Event(host,0,(key>=1000)?Event.KEY_ACTION:Event.KEY_PRESS,0,0,key,0));
    waitFor(()->(game(1)==null)||((game(1).keycode==0)&&(game(2).keycode2==0)));
  }

  // A pane whose loop has ended, so that a test can call its rules itself.
  Xarrow3D2 stopped(int n){
    Xarrow3D2 game=game(n);
    game.running=false;
    try{
      game.t.join();
    }catch(InterruptedException e){}
    return game;
  }

  void close(){
    for (int n=1;n<=2;n++)
      if (game(n)!=null) game(n).running=false;
    ((host instanceof Window)?(Window)host:SwingUtilities.getWindowAncestor(host)).dispose();
  }

  static void waitFor(BooleanSupplier condition){
    long end=System.currentTimeMillis()+10000;
    while (!condition.getAsBoolean()){
      assertTrue("timed out",System.currentTimeMillis()<end);
      try{
        Thread.sleep(20);
      }catch(InterruptedException e){}
    }
  }

  static byte[] level(String name) throws Exception{
    try (InputStream in=Program.class.getResourceAsStream("/"+name)){
      return in.readAllBytes();
    }
  }
}
