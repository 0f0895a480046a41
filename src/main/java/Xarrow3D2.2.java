/*
 * Runs one player's board of a tile game on a 30 by 18 grid of 50-unit cells, drawn in 3D by an
 * EngineXarrow3D2 panel. The constructor reads one byte per cell from the level stream and builds
 * a model for each cell. It then starts a thread whose run loop applies queued keys, moves the
 * ball by its drift and renders from an orbiting camera every 80 ms. The screen array holds the
 * tile codes that step reads and keyPressed rewrites; groupscreen and groupscreenb hold the models
 * that must be swapped in the engine whenever a code changes. Results go to statusp1 or statusp2
 * on the OpenLevelXarrow3D2Applet, chosen by player2.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Panel;
import java.io.InputStream;

class Xarrow3D2 extends Panel implements Runnable {
    Thread t;
    /**
     * World position of the ball's cell-sized box (tile index times 50) and its per-frame
     * velocity, which arrows and launches set in steps of 5.
     */
    int xpos,ypos,xdrift,ydrift;
    String name;
    /**
     * Tile codes indexed [x][y], 0..29 by 0..17; groupscreen holds the model of a cell whose code
     * has one, groupscreenb the extra floor laid under a code-10 tile so it can be removed when
     * the tile cycles.
     */
    int screen[][];
    Group groupscreen[][];
    Group groupscreenb[][];
    Group player;
    int width,height;
    int lifes=3;
    int points;
    int treasures;
    int xstart,ystart;
    boolean wall=true;
    boolean inverse=false;
    boolean moveplayer=true;
    /**
     * Camera yaw and pitch in radians; inverse records that the pitch has been carried over the
     * top, so up and down swap roles in action.
     */
    double alpha=Math.PI/2;
    double beta=Math.PI/4;
    Vektor camerapos,cameraposplus;
    EngineXarrow3D2 eng;
    OpenLevelXarrow3D2Applet ol;
    boolean endfirst=true;
    boolean running=true;
    Color pcolor,pcolor2;
    int turbo,drive,direction;
    int turbob,driveb,directionb;
    int phase=4;
    boolean all=false;
    boolean seldir=false;
    boolean eup=false,edown=false,eleft=false,eright=false,edelete=false;
    /**
     * True until the first direction key after a start or a lost life; that key launches the ball
     * instead of raising an event flag.
     */
    boolean startd=true;
    int ax,ay,xw,yw;
    boolean player2=false;
    int keycode;
    int keycode2;
    /**
     * The engine must exist before loadScreen adds the player model to it, and build must follow
     * loadScreen because it reads screen. The thread starts only when loadScreen set camerapos,
     * that is when a code-13 start tile was read.
     */
    public Xarrow3D2(OpenLevelXarrow3D2Applet ol,String name,boolean player2) {
	resize(400,400);
	setLayout(null);
	this.ol=ol;
	this.player2=player2;
	pcolor=new Color(255,255,0);
	pcolor2=new Color(255,0,0);
	eng=new EngineXarrow3D2();
	eng.setStatus("");
	add(eng);
	eng.reshape(0,0,400,400);
	show();
	this.name=name;
	screen=new int[30][18];
	groupscreen=new Group[30][18];
	groupscreenb=new Group[30][18];
	player=ObjectGenerator.getKugel();
	loadScreen();
	build();
	t=new Thread(this);
	if(camerapos!=null) t.start();
    }
    public void setWallOn() {
	wall=true;
    }
    public void setWallOff() {
	wall=false;
    }
    public void loadScreen() {
	try {
	    // Bytes are read column by column, x outer and y inner. Past the end of the stream read
	    // returns -1, which no tile branch matches; any exception just ends loading.
	    InputStream is=OpenLevelXarrow3D2Applet.getInputStream(name);
	    for(int x=0;x<30;x++) {
		for(int y=0;y<18;y++) {
		    screen[x][y]=is.read();
		    if(screen[x][y]==12) treasures++;
		    if(screen[x][y]==13) {
			xpos=x*50;
			ypos=y*50;
			xstart=xpos;
			ystart=ypos;
			// Start tile: the ball is placed there, the camera base sits 300 above it, and the
			// cell becomes plain floor (0).
			camerapos=new Vektor(xpos+25,ypos+25,300);
			cameraposplus=new Vektor(-Math.cos(alpha)*300,-Math.sin(alpha)*300,0);
			player.transform(xpos,ypos,0);
			eng.add(player);
			screen[x][y]=0;
		    }
		}
	    }
	    is.close();
	} catch(Exception e) {}
    }
    public void run() {
	int count=0;
	while(running) {
	    Dimension d2=size();
	    int xw1=d2.width;
	    int yw1=d2.height;
	    // Re-lays the engine below a 40-pixel strip whenever the panel size changes.
	    if(xw1!=ax || yw1!=ay) {
		ax=xw1;
		ay=yw1;
		eng.reshape(0,40,ax,ay-40);
	    }
	    // Each keycode is handled at most once per frame and then cleared; keycode is read as
	    // arrow keys, keycode2 as letter keys for the same actions.
	    if(keycode!=0) processb(keycode);
	    keycode=0;
	    if(keycode2!=0) process2b(keycode2);
	    keycode2=0;
	    action();
	    step();
	    if(count>=100) {
		count=0;
		System.gc();
	    }
	    count++;
	    // The camera sits 300 units from the ball horizontally along alpha and camerapos.z = 300
	    // above it. The world is moved and rotated into view, rendered, then the same operations
	    // are undone in reverse order, so models stay in world coordinates for the next frame.
	    cameraposplus.x=Math.cos(alpha)*300;
	    cameraposplus.y=Math.sin(alpha)*300;
	    double x=camerapos.x+cameraposplus.x;
	    double y=camerapos.y+cameraposplus.y;
	    double z=camerapos.z+cameraposplus.z;
	    double ang1=alpha;
	    double ang2=beta;
	    eng.transform(-x,-y,-z);
	    // Yaw is turned by pi and wrapped; for example alpha = 3pi/2 gives 5pi/2, which becomes
	    // pi/2.
	    ang1+=Math.PI;
	    if(ang1>2*Math.PI) ang1-=2*Math.PI;
	    eng.rotLeft(-ang1);
	    eng.rotUp(ang2);
	    eng.setOn();
	    eng.move();
	    eng.repaint();
	    eng.rotUp(-ang2);
	    eng.rotLeft(ang1);
	    eng.transform(x,y,z);
	    try {Thread.sleep(80);} catch(Exception e) {}
	}
    }
    public static void main(String args[]) {
	OpenLevelXarrow3D2Applet.main(args);
    }
    public void processb(int key) {
	// When launching, down, up, right and left set drift (0,5), (0,-5), (5,0) and (-5,0); later
	// they only set flags that action consumes.
	if (key==Event.DOWN) {if(startd) {xdrift=0;ydrift=5;startd=false;} else edown=true;}
	if (key==Event.UP)   {if(startd) {xdrift=0;ydrift=-5;startd=false;} else eup=true;}
	if (key==Event.RIGHT){if(startd) {xdrift=5;ydrift=0;startd=false;} else eright=true;}
	if (key==Event.LEFT) {if(startd) {xdrift=-5;ydrift=0;startd=false;} else eleft=true;}
      	if (key==Event.DELETE) edelete=true;
    }
    public void process2b(int key) {
	// Letter keys mirror processb: x down, s up, c right, y left, a for delete.
	if (key=='x') {if(startd) {xdrift=0;ydrift=5;startd=false;} else edown=true;}
	if (key=='s') {if(startd) {xdrift=0;ydrift=-5;startd=false;} else eup=true;}
	if (key=='c') {if(startd) {xdrift=5;ydrift=0;startd=false;} else eright=true;}
	if (key=='y') {if(startd) {xdrift=-5;ydrift=0;startd=false;} else eleft=true;}
      	if (key=='a') edelete=true;
    }
    /**
     * With moveplayer on, up/down cycle the switch tiles and left/right turn the arrows. On a 14
     * tile (seldir) they set the drift directly instead. With moveplayer off they orbit the camera
     * in steps of pi/90 (2 degrees); past pi/2 the camera tips over the top and the picture
     * turns, past -pi/2 the pitch stops. Delete toggles the mode.
     */
    public void action() {
	if(edown) { 
	    edown=false;
	    if(moveplayer) {
		if(!seldir) keyPressed(-4);
		else {xdrift=0;ydrift=5;}
	    } else if(!inverse) {
		beta+=Math.PI/90;
		// Worked example: from beta = pi/4 (45 degrees), 23 presses reach 91 degrees; beta is set
		// to 88 degrees and the yaw turns by 180 degrees, so the view continues over the top.
		if(beta>Math.PI/2) {
		    beta=Math.PI/2-Math.PI/90;
		    alpha+=Math.PI;
		    if(alpha>2*Math.PI) alpha-=2*Math.PI;
		    inverse=true;
		    eng.setInverseOn();
		}
	    } else if(beta-Math.PI/90>=-Math.PI/2) {
		beta-=Math.PI/90;
		if(beta<-Math.PI/2) {
		    beta=-Math.PI/2+Math.PI/90;
		    alpha+=Math.PI;
		    if(alpha>2*Math.PI) alpha-=2*Math.PI;
		    inverse=false;
		    eng.setInverseOff();
		}
	    }
	}
	if(eup) { 
	    eup=false;
	    if(moveplayer) {
		if(!seldir) keyPressed(-3);
		else {xdrift=0;ydrift=-5;}
	    } else if(inverse) {
		beta+=Math.PI/90;
		if(beta>Math.PI/2) {
		    beta=Math.PI/2-Math.PI/90;
		    alpha+=Math.PI;
		    if(alpha>2*Math.PI) alpha-=2*Math.PI;
		    inverse=false;
		    eng.setInverseOff();
		}
	    } else if(beta-Math.PI/90>=-Math.PI/2) {
		beta-=Math.PI/90;
		if(beta<-Math.PI/2) {
		    beta=-Math.PI/2+Math.PI/90;
		    alpha+=Math.PI;
		    if(alpha>2*Math.PI) alpha-=2*Math.PI;
		    inverse=false;
		    eng.setInverseOff();
		}
	    }
	}
	if(eright) {
	    eright=false;
	    if(moveplayer) {
		if(!seldir) keyPressed(-1);
		else {xdrift=5;ydrift=0;}
	    } else {
		alpha-=Math.PI/90;
		if(alpha<0) alpha+=2*Math.PI;
	    }
	}
	if(eleft) {
	    eleft=false;
	    if(moveplayer) {
		if(!seldir) keyPressed(-2);
		else {xdrift=-5;ydrift=0;}
	    } else {
		alpha+=Math.PI/90;
		if(alpha>2*Math.PI) alpha-=2*Math.PI;
	    }
	}
	if(edelete) {
	    edelete=false;
	    // Delete switches between steering the board and orbiting the camera.
	    if(moveplayer) moveplayer=false; else moveplayer=true;
	}
    }
    // -1/-2 turn all rotatable arrows, -3/-4 cycle the switchable tiles
    public void keyPressed(int key) {
	if(key==-1) {
	    for(int x=0;x<30;x++) {
		for(int y=0;y<18;y++) {
		    if(screen[x][y]>=1 && screen[x][y]<=4) {
			// Each arrow turns a quarter turn about its cell centre (x*50+25, y*50+25) by moving
			// to the origin and back; the code steps down with 1 wrapping to 4, so 2 becomes 1,
			// matching the +pi/2 that build uses for code 1.
			groupscreen[x][y].transform(-x*50-25,-y*50-25,0);
			groupscreen[x][y].rotLeft(Math.PI/2.);
			groupscreen[x][y].transform(x*50+25,y*50+25,0);
			screen[x][y]=screen[x][y]-1;
			if(screen[x][y]==0) screen[x][y]=4;
		    }
		}
	    }
	}
	if(key==-2) {
	    for(int x=0;x<30;x++) {
		for(int y=0;y<18;y++) {
		    if(screen[x][y]>=1 && screen[x][y]<=4) {
			groupscreen[x][y].transform(-x*50-25,-y*50-25,0);
			groupscreen[x][y].rotLeft(-Math.PI/2.);
			groupscreen[x][y].transform(x*50+25,y*50+25,0);
			// Opposite quarter turn; the code steps up with 4 wrapping to 1.
			screen[x][y]=screen[x][y]+1;
			if(screen[x][y]==5) screen[x][y]=1;
		    }
		}
	    }
	}
	if(key==-3 || key==-4) {
	    for(int x=0;x<30;x++) {
		for(int y=0;y<18;y++) {
		    if(screen[x][y]>=8 && screen[x][y]<=10) {
			// Old models are removed before the code changes so the engine keeps no stale model;
			// -3 cycles 8, 9, 10, 8 and -4 runs the reverse.
			eng.remove(groupscreen[x][y]);
			if(groupscreenb[x][y]!=null) {
			    eng.remove(groupscreenb[x][y]);
			    groupscreenb[x][y]=null;
			}
			if(key==-3) {
			    screen[x][y]=screen[x][y]+1;
			    if(screen[x][y]==11) screen[x][y]=8;
			}
			else {
			    screen[x][y]=screen[x][y]-1;
			    if(screen[x][y]==7) screen[x][y]=10;
			}
			if(screen[x][y]==8) {
			    groupscreen[x][y]=ObjectGenerator.getLochz();
			    groupscreen[x][y].transform(x*50,y*50,0);
			    eng.add(groupscreen[x][y]);
			}
			if(screen[x][y]==9) {
			    groupscreen[x][y]=ObjectGenerator.getBodenz();
			    groupscreen[x][y].transform(x*50,y*50,0);
			    eng.add(groupscreen[x][y]);
			}
			if(screen[x][y]==10) {
			    groupscreen[x][y]=ObjectGenerator.getSteinz();
			    groupscreen[x][y].transform(x*50,y*50,0);
			    eng.add(groupscreen[x][y]);
			    // A code-10 tile also gets a floor, kept in groupscreenb so the next cycle can
			    // remove it.
			    groupscreenb[x][y]=ObjectGenerator.getBoden();
			    groupscreenb[x][y].transform(x*50,y*50,0);
			    eng.add(groupscreenb[x][y]);
			}

		    }
		}
	    }
	}
    }
    /**
     * Moves the ball one whole cell, -3 and -4 along minus and plus x, -2 and -1 along plus and
     * minus y, unless the target tile has code 1 or 2. From an edge cell (x 0 or 1450, y 0 or 850)
     * the step onto the border at -50, 1500 or 900 is taken without a check. Each branch updates
     * the camera, then yields until wall is false before moving the model by the change.
     */
    public void keyPressedb(int key) {
	if(key==-3) {
	    double xpos1=xpos;
	    if(xpos==0) xpos-=50;
	    if(xpos-50>=0 && ypos>=0 && ypos<900)
		if((screen[(xpos-50)/50][ypos/50]!=1) && (screen[(xpos-50)/50][ypos/50]!=2)) xpos-=50;
	    camerapos.x=xpos;
	    while(wall) try { Thread.yield(); } catch(Exception e) {}
	    player.transform(xpos-xpos1,0,0);
	}
	if(key==-4) {
	    double xpos1=xpos;
	    if(xpos==1450) xpos+=50;
	    if(xpos+50<1500 && ypos>=0 && ypos<900)
		if((screen[(xpos+50)/50][ypos/50]!=1) && (screen[(xpos+50)/50][ypos/50]!=2)) xpos+=50;
	    camerapos.x=xpos;
	    while(wall) try { Thread.yield(); } catch(Exception e) {}
	    player.transform(xpos-xpos1,0,0);
	}
	if(key==-2) {
	    double ypos1=ypos;
	    if(ypos==850) ypos+=50;
	    if(ypos+50<900 && xpos>=0 && xpos<1500)
		if((screen[xpos/50][(ypos+50)/50]!=1) && (screen[xpos/50][(ypos+50)/50]!=2)) ypos+=50;
	    camerapos.y=ypos;
	    while(wall) try { Thread.yield(); } catch(Exception e) {}
	    player.transform(0,ypos-ypos1,0);
	}
	if(key==-1) {
	    double ypos1=ypos;
	    if(ypos==0) ypos-=50;
	    if(ypos-50>=0 && xpos>=0 && xpos<1500)
		if((screen[xpos/50][(ypos-50)/50]!=1) && (screen[xpos/50][(ypos-50)/50]!=2)) ypos-=50;
	    camerapos.y=ypos;
	    while(wall) try { Thread.yield(); } catch(Exception e) {}
	    player.transform(0,ypos-ypos1,0);
	}
    }
    public void build() {
	Group teil;
	// A ring of hard stone on floor is laid one cell outside the grid: rows y = -50 and y = 900
	// for x from -50 to 1500 (32 cells), and columns x = -50 and x = 1500 for each of the 18 rows.
	for(int x=0;x<32;x++) {
	    teil=ObjectGenerator.getHardStone();
	    teil.transform(x*50-50,-50,0);
	    eng.add(teil);
	    teil=ObjectGenerator.getBoden();
	    teil.transform(x*50-50,-50,0);
	    eng.add(teil);
	    teil=ObjectGenerator.getHardStone();
	    teil.transform(x*50-50,50*18,0);
	    eng.add(teil);
	    teil=ObjectGenerator.getBoden();
	    teil.transform(x*50-50,50*18,0);
	    eng.add(teil);
	}
	for(int y=0;y<18;y++) {
	    teil=ObjectGenerator.getHardStone();
	    teil.transform(-50,y*50,0);
	    eng.add(teil);
	    teil=ObjectGenerator.getBoden();
	    teil.transform(-50,y*50,0);
	    eng.add(teil);
	    teil=ObjectGenerator.getHardStone();
	    teil.transform(30*50,y*50,0);
	    eng.add(teil);
	    teil=ObjectGenerator.getBoden();
	    teil.transform(30*50,y*50,0);
	    eng.add(teil);
	}
	for(int x=0;x<30;x++) {
	    for(int y=0;y<18;y++) {
		int x2=x;
		int y2=y;
		if(x2<0 || y2<0 || x2>=30 || y2>=18) continue;
		// Codes 0 and 6 are plain floor with no stored model, so nothing can change them later.
		if(screen[x2][y2]==0 || screen[x2][y2]==6 || screen[x2][y2]==13) {
		    teil=ObjectGenerator.getBoden();
		    teil.transform(x*50,y*50,0);
		    eng.add(teil);
		}
		if(screen[x2][y2]>=1 && screen[x2][y2]<=4) {
		    groupscreen[x2][y2]=ObjectGenerator.getArrow();
		    // The arrow is rotated about its own point (25,25), which then lands on the cell
		    // centre. The angle is -(code-2) quarter turns: code 2 none, 1 +pi/2, 3 -pi/2, 4 -pi.
		    groupscreen[x2][y2].transform(-25,-25,0);
		    groupscreen[x2][y2].rotLeft(Math.PI/2.*((screen[x2][y2]-2)*(-1)));
		    groupscreen[x2][y2].transform(x*50+25,y*50+25,0);
		    eng.add(groupscreen[x2][y2]);
		}
		if(screen[x2][y2]==5) {
		    // Unlike codes 7, 11 and 12, codes 5, 8, 9, 14 and the arrows get no separate floor
		    // model.
		    groupscreen[x2][y2]=ObjectGenerator.getLoch();
		    groupscreen[x2][y2].transform(x*50,y*50,0);
		    eng.add(groupscreen[x2][y2]);
		}
		if(screen[x2][y2]==7) {
		    groupscreen[x2][y2]=ObjectGenerator.getStein();
		    groupscreen[x2][y2].transform(x*50,y*50,0);
		    teil=ObjectGenerator.getBoden();
		    teil.transform(x*50,y*50,0);
		    eng.add(groupscreen[x2][y2]);
		    eng.add(teil);
		}
		if(screen[x2][y2]==8) {
		    groupscreen[x2][y2]=ObjectGenerator.getLochz();
		    groupscreen[x2][y2].transform(x*50,y*50,0);
		    eng.add(groupscreen[x2][y2]);
		}
		if(screen[x2][y2]==9) {
		    groupscreen[x2][y2]=ObjectGenerator.getBodenz();
		    groupscreen[x2][y2].transform(x*50,y*50,0);
		    eng.add(groupscreen[x2][y2]);
		}
		if(screen[x2][y2]==10) {
		    groupscreen[x2][y2]=ObjectGenerator.getSteinz();
		    groupscreen[x2][y2].transform(x*50,y*50,0);
		    eng.add(groupscreen[x2][y2]);
		    groupscreenb[x2][y2]=ObjectGenerator.getBoden();
		    groupscreenb[x2][y2].transform(x*50,y*50,0);
		    eng.add(groupscreenb[x2][y2]);
		}
		if(screen[x2][y2]==11) {
		    groupscreen[x2][y2]=ObjectGenerator.getZufall();
		    groupscreen[x2][y2].transform(x*50,y*50,0);
		    teil=ObjectGenerator.getBoden();
		    teil.transform(x*50,y*50,0);
		    eng.add(groupscreen[x2][y2]);
		    eng.add(teil);
		}
		if(screen[x2][y2]==12) {
		    teil=ObjectGenerator.getBoden();
		    teil.transform(x*50,y*50,0);
		    eng.add(teil);
		    groupscreen[x2][y2]=ObjectGenerator.getFahne();
		    groupscreen[x2][y2].transform(x*50,y*50,0);
		    eng.add(groupscreen[x2][y2]);
		}
		if(screen[x2][y2]==14) {
		    groupscreen[x2][y2]=ObjectGenerator.getWahl();
		    groupscreen[x2][y2].transform(x*50,y*50,0);
		    eng.add(groupscreen[x2][y2]);
		}
		if(screen[x2][y2]>=15 && screen[x2][y2]<=18) {
		    groupscreen[x2][y2]=ObjectGenerator.getFestArrow();
		    groupscreen[x2][y2].transform(-25,-25,0);
		    // Fixed arrows follow the same rule with 16 as the unrotated code; keyPressed never
		    // turns them because it only touches codes 1..4.
		    groupscreen[x2][y2].rotLeft(Math.PI/2.*((screen[x2][y2]-16)*(-1)));
		    groupscreen[x2][y2].transform(x*50+25,y*50+25,0);
		    eng.add(groupscreen[x2][y2]);
		}
	    }
	}
    }
    public void step() {
	xpos+=xdrift;
	ypos+=ydrift;
	player.transform(xdrift,ydrift,0);
	int hit=0;
	camerapos.x=xpos;
	camerapos.y=ypos;
	// The cell is taken from the ball's centre; xpos 74 gives 99/50 = 1. Java division truncates
	// toward zero, so xpos from -74 to -26 still maps to column 0.
	int x=(xpos+25)/50;
	int y=(ypos+25)/50;
	if(x>=0 && x<30 && y>=0 && y<18) {
	    // Collecting clears the cell so it counts once, and removes the flag model.
	    if(screen[x][y]==12) {
		screen[x][y]=0;
		treasures--;
		if(!player2) ol.statusp1="player 1 must collect: "+treasures+" ";
		else         ol.statusp2="player 2 must collect: "+treasures+" ";
		eng.remove(groupscreen[x][y]);
	    }
	    // Stones (7, 10) reverse the drift, sending the ball back the way it came.
	    if(screen[x][y]==7 || screen[x][y]==10) {
		ydrift=-ydrift;
		xdrift=-xdrift;
	    }
	    if(screen[x][y]==5) hit=1;
	    if(screen[x][y]==8) hit=1;
	    if(screen[x][y]==11) {
		// Random tile: each drift becomes an integer from -10 to 9.
		xdrift=(int)(Math.random()*20)-10;
		ydrift=(int)(Math.random()*20)-10;
	    }
	    // Arrows, rotatable or fixed, set a drift of 5 per frame: 1/15 minus x, 2/16 plus y, 3/17
	    // plus x, 4/18 minus y. A 14 tile enables seldir, so direction keys set the drift
	    // directly.
	    if(screen[x][y]==1 || screen[x][y]==15) {xdrift=-5;ydrift=0;}
	    if(screen[x][y]==2 || screen[x][y]==16) {xdrift=0;ydrift=5;}
	    if(screen[x][y]==3 || screen[x][y]==17) {xdrift=5;ydrift=0;} 
	    if(screen[x][y]==4 || screen[x][y]==18) {xdrift=0;ydrift=-5;} 
	    if(screen[x][y]==14) seldir=true; else seldir=false;
	}
	// Outside x 0..1499 or y -25..874 the drift on that axis reverses.
	if(xpos<0 || xpos>=1500) xdrift=-xdrift;
	if(ypos<-25 || ypos>=875) ydrift=-ydrift;
	// endfirst lets only the first ending write a status message. A level without any 12 tiles
	// ends on the first step.
	if(treasures==0 && endfirst) {
	    endfirst=false;
  	    if(!player2) ol.statusp1="player 1 completed level. ";
	    else         ol.statusp2="player 2 completed level. ";
	    running=false;
	}
	if(hit!=0) {
	    // Holes (5, 8) cost a life; starting with 3 lifes, the third hit stops the loop.
	    lifes--;
	    if(lifes<=0) { 
		running=false;
		if(endfirst) {
		    endfirst=false;
	  	    if(!player2) ol.statusp1="player 1 lost (lifes=0). ";
		    else         ol.statusp2="player 2 lost (lifes=0). ";
		}
	    }
	    else {
		// The model is moved by a relative offset back to the start, then the ball waits for a new
		// launch key.
		player.transform(xstart-xpos,ystart-ypos,0);
		if(!player2) ol.statusp1="player 1 lifes: "+lifes+" ";
		else         ol.statusp2="player 2 lifes: "+lifes+" ";
		xpos=xstart;
		ypos=ystart;
		xdrift=0;
		ydrift=0;
		startd=true;
	    }
	}
    }
}
