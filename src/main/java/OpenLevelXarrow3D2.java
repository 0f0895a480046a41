/*
 * Runs a two-player level launcher in an AWT window. The constructor lays out a hint label and a
 * panel holding the level list and an open button, fills the list from levs.ini, then starts a
 * background thread. That thread first shows a KeyboardMapper and waits until its closed flag
 * turns true. It then polls every 100 ms for the open flag that handleEvent raises and places two
 * Xarrow3D2 games side by side. handleEvent and process2 pass keys into the games' public fields.
 */
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStream;

public class OpenLevelXarrow3D2  extends Frame implements Runnable {
	Label la;
	List l;
	Thread t;
	Button b;
	/**
	 * Set by handleEvent when the open button fires and cleared by run, so a click is picked up on
	 * the next 100 ms poll.
	 */
	boolean startb =false;
	Panel p;
 Xarrow3D2 game1;
 Xarrow3D2 game2;
 
 /**
  * Both are reset to empty at each start, and run shows them joined in the label while both games
  * exist.
  */
 String statusp1="";
 String statusp2="";
  KeyboardMapper km;  
  public OpenLevelXarrow3D2(){
    super("Xarrow3D2 Open Level");
	pack();	
	resize(800,480);
	// With a null layout every component is placed by its absolute reshape bounds; the panel takes
	// the left 400 by 400 pixels below the label.
	this.setLayout(null);
  la=new Label("ESC, player 1: cursor keys, delete player 2: s, y, x, c, a");
  l=new List();
  b=new Button("open");
  p=new Panel();
  
  add(la);	
  la.reshape(10,40,380,27);
  
  p.setLayout(null);
  p.add(l);
  p.add(b);
  add(p);
  p.reshape(0,80,400,400);
  p.show();
  l.reshape(10,40,380,300);  
  b.reshape(10,350,380,27);
 
  show();	
  requestFocus();
  // The list is filled before the thread starts, so it already holds the levels when the panel is
  // shown again.
  loadlevs();
  t=new Thread(this);
  t.start();
  }
  public void run(){
  	// The level panel stays hidden while the key mapper occupies the same area, and it returns
  	// only after km.closed turns true.
  	p.hide();
  	 km=new KeyboardMapper();
  	add(km);	
  	km.reshape(0,70,400,400);
	km.show();
	while(km.closed==false){
			try{Thread.sleep(100);}catch(Exception e){};
		}
	p.show();
  	while(true){
  		try{
  	Thread.sleep(100);
  	
  	if (startb==true){
  		startb=false;
  		// With nothing selected the click is dropped, because startb has already been cleared.
  		if (l.getSelectedIndex()!=-1){
  			String ft=l.getSelectedItem();
  			p.hide();
  		    // Both games load the same level name and differ only in the third argument; game1
  		    // takes x 0 to 400 and game2 x 400 to 800.
  		    game1 = new Xarrow3D2(this,ft,false);
             game2 = new Xarrow3D2(this,ft,true);
            this.add(game1);
            this.add(game2);
   		  game1.reshape(0,80,400,400);
   		  game2.reshape(400,80,400,400);
   		  
   		 statusp1="";
   		 statusp2="";
   		  requestFocus();
  	}}
  	if (game1!=null && game2!=null){
  		la.setText(statusp1+statusp2);
  	}
  }catch(Exception e){};
  }
 }
		public synchronized boolean handleEvent(Event event) {
			if (event.id==Event.WINDOW_DESTROY) {
			System.exit(0);
			}
			
			if (event.id==Event.ACTION_EVENT && event.target == b) {
             startb=true;
            	}
        	int keycode=0;
        	if ((event.id == Event.KEY_PRESS ||
        event.id == Event.KEY_ACTION)&& game1!=null && game2!=null) {
        	keycode=event.key;
        	
        
        	// When the mapper's applyb is set, the raw key is translated first, so remapped keys
        	// reach the same tests below.
        	if (km!=null && km.applyb==true)
        		keycode=km.getKeyCode(keycode);
            
        	// ESC: both games are nulled here, so the player 2 block below is skipped for
        	// this key.
        	if (keycode==Event.ESCAPE){
                
                game1.running = false;
                game2.running = false;
               this.remove(game1);
 
               this.remove(game2);
                		game1=null;game2=null;
                		// Showing the panel again lets another level be opened with the button.
                		p.show();
                    }
                   
                   
            // Player 1 gets only the cursor keys and delete, written to game1.keycode; any other
            // key falls through to the player 2 block.
            if (keycode == Event.UP){
                game1.keycode = keycode;
                
            }
            if (keycode == Event.DOWN){
                game1.keycode = keycode;
                
            }
            if (keycode == Event.RIGHT){
                game1.keycode = keycode;
                
            }
            if (keycode == Event.LEFT){
                game1.keycode = keycode;
                
            }
            if (keycode == Event.DELETE){
                game1.keycode = keycode;
                
            }
            
           
          }
          
         // This block needs only game2, so it runs for each key press while the games exist and
         // stores s, y, x, c or a in game2.keycode2.
         if ((event.id == Event.KEY_PRESS ||
        event.id == Event.KEY_ACTION) && game2!=null){
            keycode=event.key;
                   
            if(km!=null && km.applyb==true)
            keycode=km.getKeyCode(keycode);
          
            if (keycode=='x'){
            	game2.keycode2=keycode;
            }
            if (keycode=='s'){
            	game2.keycode2=keycode;
            }
            if (keycode=='c'){
            	game2.keycode2=keycode;
            }
            if (keycode=='y'){
            	game2.keycode2=keycode;
            }
            if (keycode=='a'){
            	game2.keycode2=keycode;
            }
            
              
          }
		
		return false;
		}
		
		/**
		 * Applies one key that a Swing pane hands on to its game, as processb and process2b do:
		 * cursor keys and delete to game1, s, y, x, c and a to game2. The first direction key
		 * after a start launches the ball; later keys set the flags that action() reads.
		 */
		public void process2(int key){
			Xarrow3D2 game=game1;
			int up=Event.UP,down=Event.DOWN,left=Event.LEFT,right=Event.RIGHT,delete=Event.DELETE;
			// Player 2 letters switch the target to game2 and its own key set; for example 'c'
			// with startd true sets xdrift 5, ydrift 0 and clears startd, so a second 'c' only
			// sets eright.
			if (key=='s'||key=='x'||key=='y'||key=='c'||key=='a'){
				game=game2;up='s';down='x';left='y';right='c';delete='a';
			}
			if (game==null) return;
			if (key==down){
				if (game.startd){game.xdrift=0;game.ydrift=5;game.startd=false;
				}else game.edown=true;}
			if (key==up){
				if (game.startd){game.xdrift=0;game.ydrift=-5;game.startd=false;
				}else game.eup=true;}
			if (key==right){
				if (game.startd){game.xdrift=5;game.ydrift=0;game.startd=false;
				}else game.eright=true;}
			if (key==left){
				if (game.startd){game.xdrift=-5;game.ydrift=0;game.startd=false;
				}else game.eleft=true;}
			if (key==delete) game.edelete=true;
		}
		
		/**
		 * Opens the name relative to the working directory; a missing file prints the stack trace
		 * and yields null.
		 */
		public static InputStream getInputStream(String f) {
        try {
        return new FileInputStream(f);
        }catch (Exception e) {
        e.printStackTrace(System.out);
        return null;
        }
        }
    	
    	/**
    	 * Each line of levs.ini becomes one list entry; any error, including the null stream from
    	 * a missing file, is swallowed and leaves the list with whatever was read so far.
    	 */
    	public void loadlevs() {
    	try {
        InputStream is = getInputStream("levs.ini");
        DataInputStream dis=new DataInputStream(is);
    	String so="";
    	while((so=dis.readLine())!=null){
    	l.addItem(so);
    	
    	}
    	is.close();
	 }catch(Exception e){
	  }
	
	}
			
	 
    public static void main(String[] args) {
	    new OpenLevelXarrow3D2();
	
    }
	
	


}
