/*
 * Runs the same two-player level launcher as an applet. init lays out the hint label, level list
 * and open button, then loads levs.ini from the classpath through the static app reference. The
 * background thread shows a KeyboardMapperApplet until its closed flag is set, then polls every
 * 100 ms for the open flag and places two Xarrow3D2 games side by side. handleEvent and process2
 * pass keys into the games' public fields, and main hosts the applet in a Frame so it can run on
 * its own.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.io.DataInputStream;
import java.io.InputStream;

public class OpenLevelXarrow3D2Applet  extends Applet implements Runnable {
	Label la;
	List l;
	Thread t;
	Button b;
	boolean startb =false;
	Panel p;
 Xarrow3D2 game1;
 Xarrow3D2 game2;
 
 String statusp1="";
 String statusp2="";
  /**
   * Built by run with this applet passed in; applyb and getKeyCode decide whether keys are
   * translated before they are tested.
   */
  KeyboardMapperApplet km;  
  
  public void init(){
  // getInputStream is static and reads through app, so app has to be set before loadlevs runs
  // further down.
  app=this;	
	resize(800,480);
	// With a null layout every component is placed by its absolute reshape bounds; the panel
	// covers the left 400 by 400 pixels below the label.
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
  loadlevs();
  t=new Thread(this);
  t.start();
  }
  public void run(){
  	// The level panel stays hidden while the mapper occupies the same area, and it returns only
  	// after km.closed becomes true.
  	p.hide();
  	 km=new KeyboardMapperApplet(this);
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
  		// A click with no list selection is dropped, because startb has already been cleared.
  		if (l.getSelectedIndex()!=-1){
  			String ft=l.getSelectedItem();
  			p.hide();
  		    // Both games open the same level name and differ only in the third argument; the first
  		    // takes x 0 to 400, the second x 400 to 800.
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
  	// While both games exist the label is refreshed every tick with the two status strings joined,
  	// and they were reset to empty at the start.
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
        	
        
        	// With applyb set, the key is translated first, so remapped keys take part in the same
        	// comparisons.
        	if (km!=null && km.applyb==true)
        		keycode=km.getKeyCode(keycode);
            
        	// ESC: nulling both games here also skips the player 2 block for this key.
        	if (keycode==Event.ESCAPE){
                
                game1.running = false;
                game2.running = false;
               this.remove(game1);
 
               this.remove(game2);
                		game1=null;game2=null;
                		// Showing the panel again lets another level be opened.
                		p.show();
                    }
                   
                   
            // Only cursor keys and delete reach game1.keycode; other keys fall through to the
            // player 2 block.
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
          
         // Needs only game2, so it runs for each key press while a game pair exists and stores s,
         // y, x, c or a in game2.keycode2.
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
			// Player 2 letters retarget game2 with its own keys; for example 'y' with startd true
			// sets xdrift -5, ydrift 0 and clears startd, so a later 'y' only sets eleft.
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
		
		public static InputStream getInputStream(String f) {
        try {
        // The leading slash resolves levs.ini from the classpath root rather than this class's
        // package; if app is still null the call fails inside the try and null is returned.
        return app.getClass().getResourceAsStream("/"+f);
        
        }catch (Exception e) {
        e.printStackTrace(System.out);
        return null;
        }
        }
    	
    	public void loadlevs() {

    	// Each line becomes one list entry; a null stream or read error is swallowed and leaves
    	// the list with whatever was read.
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
	
	/**
	 * Static and set in init, so the most recently initialized instance is the one getInputStream
	 * loads through.
	 */
	static OpenLevelXarrow3D2Applet app;		
	 
    public static void main(String[] args) {
	    OpenLevelXarrow3D2Applet th=new OpenLevelXarrow3D2Applet();
	    // The host's part: a Frame holds the applet, and closing it ends the program.
	    Frame f=new Frame("Xarrow3D2 Open Level"){
	    	public boolean handleEvent(Event event){
	    		if (event.id==Event.WINDOW_DESTROY) System.exit(0);
	    		return false;
	    	}
	    };
	    f.add(th);
	    // Nothing calls init outside an applet host, so main calls it after adding the applet to
	    // the frame.
	    th.init();
	    f.resize(800,480);
	    f.show();
    }
	
	


}
