import java.awt.Button;
import java.awt.Event;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;

/**
 * Lets the players put own keys on the eleven game keys. A game key picked in the list takes the
 * next key pressed. Once apply is pressed, the window turns each key through getKeyCode.
 */
class KeyboardMapper extends Panel {
  boolean applyb=false,closed=false;
  int gamekeys[]={Event.ESCAPE,Event.UP,Event.DOWN,Event.LEFT,Event.RIGHT,Event.DELETE,'s','y','x','c','a'};
  String keynames[]={"ESC","cursor up","cursor down","cursor left","cursor right","delete","s","y","x","c","a"};
  // keys[i] is the key now assigned to gamekeys[i], at first the game key itself.
  int keys[]=gamekeys.clone();
  List l;
  Button apply,close;

  public KeyboardMapper(){
    setLayout(null);
    Label la=new Label("pick a game key, then press the key for it");
    l=new List();
    apply=new Button("apply");
    close=new Button("close");
    add(la);
    add(l);
    add(apply);
    add(close);
    la.reshape(10,10,380,27);
    l.reshape(10,50,380,290);
    apply.reshape(10,350,185,27);
    close.reshape(205,350,185,27);
    for (int i=0;i<keys.length;i++) l.addItem(text(i));
  }

  String text(int i){
    String player=(i==0)?"":(i<6)?"player 1 ":"player 2 ";
    return player+keynames[i]+": "+keyName(keys[i]);
  }

  String keyName(int key){
    for (int i=0;i<gamekeys.length;i++)
      if (gamekeys[i]==key) return keynames[i];
    if ((key>32)&&(key<127)) return ""+(char)key;
    return "key "+key;
  }

  // The game key to which key is assigned; a key assigned to none comes back as it is.
  public int getKeyCode(int key){
    for (int i=0;i<keys.length;i++)
      if (keys[i]==key) return gamekeys[i];
    return key;
  }

  public boolean handleEvent(Event event){
    int i=l.getSelectedIndex();
    // Taken here, so the list does not move its selection with the key.
    if (((event.id==Event.KEY_PRESS)||(event.id==Event.KEY_ACTION))&&(i!=-1)){
      keys[i]=event.key;
      l.replaceItem(text(i),i);
      l.select(i);
      return true;
    }
    if ((event.id==Event.ACTION_EVENT)&&(event.target==apply)) applyb=true;
    if ((event.id==Event.ACTION_EVENT)&&(event.target==close)){
      closed=true;
      hide();
    }
    return false;
  }
}
