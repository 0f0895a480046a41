/*
 * Runs one player's board of a tile puzzle in a 3D view. A 30×18 grid of byte codes is read from a
 * level stream and turned into scene groups in an EngineXarrow3D2, and then a thread moves a ball
 * across the board. Each loop of run() hands stored key codes to the owning
 * OpenLevelXarrow3D2Applet, applies pending direction flags in action(), moves the ball in step()
 * and renders from a camera that orbits the ball. screen holds the codes that step() reads, while
 * groupscreen and groupscreenb hold the matching scene objects that keyPressed() turns or swaps,
 * so code and object must change together. loadScreen() must run before build(), because build()
 * reads screen.
 */
import java.awt.Color;
import java.io.InputStream;

import javax.swing.JPanel;

class Xarrow3D2 extends JPanel implements Runnable {
	Thread t;
	int xpos=0,ypos=0;
	int xdrift=0,ydrift=0;
	String name;
	/**
	 * Indexed [column][row]. Each cell is 50 units wide, so cell (i,j) covers x from i*50 to
	 * i*50+49.
	 */
	int screen[][];
	int width=0,height=0;
	int lifes=3;
	int points=0;
	int treasures=0;
	int xstart=0,ystart=0;
	boolean wall=true;
	/**
	 * groupscreenb holds the floor drawn under a switchable stone (code 10), so that both groups
	 * can be removed when that tile is cycled.
	 */
	Group player,groupscreen[][],groupscreenb[][];
	boolean inverse=false;
	boolean moveplayer=true;
	/**
	 * alpha is the camera's angle around the ball in the ground plane and beta its tilt, both in
	 * radians.
	 */
	double alpha=Math.PI/2,beta=Math.PI/4;     
	Vektor camerapos;
	Vektor cameraposplus;
	EngineXarrow3D2 eng;
	OpenLevelXarrow3D2Applet ol;
	boolean endfirst=true;
	boolean running=true;
	Color pcolor,pcolor2;
	int turbo=0;
	int drive=0;
	int direction=0;
	int turbob=0;
	int driveb=0;
	int directionb=0;
	int phase=4;
	boolean all=false;
	boolean seldir=false;
	/**
	 * One-shot requests: action() clears each flag as soon as it handles it.
	 */
	boolean eup=false,edown=false,eleft=false,eright=false,edelete=false;
	boolean startd=true;
	int ax=0,ay=0;
	int xw=0,yw=0;
	boolean player2=false;
	int keycode=0,keycode2=0;
	private static final long serialVersionUID = 4026763353595498853L;
	
	public Xarrow3D2 (OpenLevelXarrow3D2Applet ol,String name,boolean player2) {
		setSize(400,400);
		setLayout(null);
		this.ol=ol;
		this.player2=player2;
		pcolor=new Color(255,255,0);
		pcolor2=new Color(255,0,0);
		eng=new EngineXarrow3D2();
		eng.setStatus("");
		add(eng);
		eng.setBounds(0,0,400,400);
		setVisible(true);
		this.name=name;
		screen=new int[30][18];
	        groupscreen=new Group[30][18];
	        groupscreenb=new Group[30][18];
		player=ObjectGenerator.getKugel();
		// build() depends on the codes and the treasure count that loadScreen() fills in.
		loadScreen();
		build();
		t=new Thread(this);
		// camerapos is set only when the level holds a start tile (13), so the thread never starts
		// if there is none or if loading failed.
		if (camerapos!=null) t.start();
	}
	public void setWallOn() {
		wall=true;
	}
	public void setWallOff() {
		wall=false;
	}
	public void loadScreen() {
		// Any exception is swallowed, which leaves the grid as far as it was read.
		try {
			// Reads 540 bytes column by column: all 18 rows of column 0 come first, then column 1,
			// and so on.
			InputStream in=OpenLevelXarrow3D2Applet.getInputStream(name);
			for (int i=0;i<30;i++) {
				for (int j=0;j<18;j++) {
					// read() returns -1 at end of stream, and no method acts on that code, so a
					// short file leaves the remaining cells without content.
					screen[i][j]=in.read();
			                if (screen[i][j]==12) treasures++;
					if (screen[i][j]==13) {
				                xstart=xpos=(i*50);
				                ystart=ypos=(j*50);
				                camerapos=new Vektor(xpos+25,ypos+25,300);
			                        cameraposplus=new Vektor(-Math.cos(alpha)*300,-Math.sin(alpha)*300,0);
						player.transform(xpos,ypos,0.0);	                        
						eng.add(player);
						// The start cell is stored as 0, so build() draws plain floor there and
						// step() treats it as empty.
						screen[i][j]=0;
					}
				}
			}
			in.close();
		} catch (Exception e) {	}
	}
	public void run() {
		int helpcount=0;
		while (running) {
			// Each stored key code is handed on once and then cleared, so a key is processed at
			// most once per frame.
			if (keycode!=0) 
				ol.process2(keycode);
			keycode=0;
			if (keycode2!=0) ol.process2(keycode2);
			keycode2=0;
			action();
				// step() runs after action(), so a drift that action() sets on a choice tile takes
				// effect in the same frame.
				step();
				if (helpcount>=100) {
					helpcount=0;
					System.gc();
				}
				helpcount++;
				
					// The camera sits 300 units from the ball in direction alpha. For alpha=π/2
					// the offset is (0,300,0), and the height comes from camerapos.z.
					cameraposplus.x=Math.cos(alpha)*300;
					cameraposplus.y=Math.sin(alpha)*300;
					double x=camerapos.x+cameraposplus.x;
					double y=camerapos.y+cameraposplus.y;
					double z=camerapos.z+cameraposplus.z;
					double cx=alpha;
					double cy=beta;
					// The whole scene is moved and rotated into camera space, drawn, and then
					// undone in exactly the reverse order, so the groups keep the world
					// coordinates that step() and keyPressed() rely on.
					eng.transform(-x,-y,-z);
					// cxha is the heading looking back at the ball, wrapped into 0..2π. For
					// example, alpha=3π/2 gives 5π/2, which wraps to π/2.
					double cxha=cx+Math.PI;
					if (cxha>2*Math.PI) cxha-=(2*Math.PI);
					eng.rotLeft(-cxha);
					eng.rotUp(cy);
					eng.setOn();
					eng.move();
					eng.repaint();
					eng.rotUp(-cy);
					eng.rotLeft(cxha);
					eng.transform(x,y,z);
				try {
					// At 80 ms per frame and a drift of 5, the ball crosses a 50-unit cell in 10
					// frames, about 0.8 s.
					Thread.sleep(80);
				} catch (Exception e) {}
			
		}
	}
	public static void main(String arg[]) {
		OpenLevelXarrow3D2Applet.main(arg);
	}
	public void action() {
		if (edown) {
			edown=false;
			// moveplayer decides whether the arrow keys act on the board or steer the camera, and
			// edelete toggles it.
			if (moveplayer) {
			// On an ordinary cell, down cycles the switchable tiles backwards. On a choice tile
			// (14) it sets the ball's drift directly.
			if (!seldir) keyPressed(-4);
			else {xdrift=0;ydrift=5;}
				}
			else {
			// Past π/2 the camera tips over the top; past -π/2 beta stops.
			if (!inverse) {
				// Each press tilts the camera by 2 degrees. Example: beta 89° plus 2° is 91°,
				// which is above 90°, so beta becomes 88°, alpha turns by 180° and inverse mode
				// starts.
				beta+=Math.PI/180*2;
				if (beta>Math.PI/2) {
					beta=Math.PI/2-Math.PI/180*2;
					alpha+=Math.PI;
					if (alpha>2*Math.PI) alpha-=(2*Math.PI);
					inverse=true;
					eng.setInverseOn();
				}
			}
			else
			if ((!((beta-Math.PI/180*2)<-Math.PI/2))) {
				beta-=Math.PI/180*2;
				if (beta<-Math.PI/2) {
					beta=-Math.PI/2+Math.PI/180*2;
					alpha+=Math.PI;
					if (alpha>2*Math.PI) alpha-=(2*Math.PI);
					inverse=false;
					eng.setInverseOff();					
				}
			}
			}
		}
		if (eup) {
			eup=false;
			if (moveplayer) {
			if (!seldir) keyPressed(-3);
			else {xdrift=0;ydrift=-5;}
				}
			else {
			// Up mirrors down: it raises beta while inverse and lowers it otherwise.
			if (inverse) {
				beta+=Math.PI/180*2;
				if (beta>Math.PI/2) {
					beta=Math.PI/2-Math.PI/180*2;
					alpha+=Math.PI;
					if (alpha>2*Math.PI) alpha-=(2*Math.PI);
					inverse=false;
					eng.setInverseOff();						
				}
			}
			else
			if ((!((beta-Math.PI/180*2)<-Math.PI/2))) {
				beta-=Math.PI/180*2;
				if (beta<-Math.PI/2) {
					beta=-Math.PI/2+Math.PI/180*2;
					alpha+=Math.PI;
					if (alpha>2*Math.PI) alpha-=(2*Math.PI);
					inverse=false;
					eng.setInverseOff();
				}
			}
			}
		}
		if (eright) {
			eright=false;
			if (moveplayer) {
			if (!seldir) keyPressed(-1);
			else {xdrift=5;ydrift=0;}
			}
			else {
			// Each press turns the camera by 2 degrees, kept within 0..2π.
			alpha-=Math.PI/180*2;
			if (alpha<0) alpha+=(2*Math.PI);
			}
		}
		if (eleft) {
			eleft=false;
			if (moveplayer) {
			if (!seldir) keyPressed(-2);
			else {xdrift=-5;ydrift=0;}
			}
			else {
			alpha+=Math.PI/180*2;
			if (alpha>2*Math.PI) alpha-=(2*Math.PI);
			}
		}
		if (edelete) {
			edelete=false;
			if (moveplayer) moveplayer=false;
			else moveplayer=true;
		}
	}
	// -1/-2 turn all rotatable arrows, -3/-4 cycle the switchable tiles (hole, floor, stone)
	public void keyPressed(int e) {
		Group act;
		if (e==-1) {
		for (int i=0;i<30;i++) {
			for (int j=0;j<18;j++) {
				 if (screen[i][j]>=1 && screen [i][j]<=4) {
					  act=groupscreen[i][j];
                        	   	 // Arrows turn about the cell centre: the centre is shifted to the
                        	   	 // origin, rotated and shifted back. A quarter turn with code-1
                        	   	 // keeps the code matching build()'s rotation of -(code-2)π/2; for
                        	   	 // example, code 1 (π/2) becomes 4 (-π, the same as π).
                        	   	 act.transform(-(i*50)-25.0,-(j*50)-25.0,0.0);
                            		 act.rotLeft(Math.PI/2.0);
                            		 act.transform((i*50)+25.0,(j*50)+25.0,0.0);
					 screen[i][j]--;
					 if (screen[i][j]==0) screen[i][j]=4;
				}
			}
		}
		}
		if (e==-2) {
		for (int i=0;i<30;i++) {
			for (int j=0;j<18;j++) {
				 if (screen[i][j]>=1 && screen [i][j]<=4) {
					  act=groupscreen[i][j];
                        	   	 act.transform(-(i*50)-25.0,-(j*50)-25.0,0.0);
                            		 act.rotLeft(-Math.PI/2.0);
                            		 act.transform((i*50)+25.0,(j*50)+25.0,0.0);
					 screen[i][j]++;
					 if (screen[i][j]==5) screen[i][j]=1;
				}
			}
		}
		}
		if (e==-3 || e==-4) {
		for (int i=0;i<30;i++) {
			for (int j=0;j<18;j++) {
				if (screen[i][j]>=8 && screen[i][j]<=10) {
					// Switchable tiles are rebuilt rather than moved: the old groups are removed,
					// the code is stepped and a new group for the new code is placed at the cell
					// corner. -3 cycles 8→9→10→8, and -4 cycles the other way.
					eng.remove(groupscreen[i][j]);
					if (groupscreenb[i][j]!=null) {
						eng.remove(groupscreenb[i][j]);
						groupscreenb[i][j]=null;
					}
					if (e==-3) {
						screen[i][j]++;
						if (screen[i][j]==11) screen[i][j]=8;
					}
					else {
						screen[i][j]--;
						if (screen[i][j]==7) screen[i][j]=10;
					}
					if (screen[i][j]==8) {
						groupscreen[i][j]=ObjectGenerator.getLochz();
						act=groupscreen[i][j];
						act.transform(i*50,j*50,0.0);
						eng.add(act);
					}
					if (screen[i][j]==9) {
						groupscreen[i][j]=ObjectGenerator.getBodenz();
						act=groupscreen[i][j];
						act.transform(i*50,j*50,0.0);
						eng.add(act);
					}
					if (screen[i][j]==10) {
						groupscreen[i][j]=ObjectGenerator.getSteinz();
						act=groupscreen[i][j];
						act.transform(i*50,j*50,0.0);
						eng.add(act);
						// A stone also needs floor under it, kept in groupscreenb so the next
						// cycle can remove it.
						groupscreenb[i][j]=ObjectGenerator.getBoden();
						act=groupscreenb[i][j];
						act.transform(i*50,j*50,0.0);
						eng.add(act);
					}
				}
			}
		}
		}
	} 

        
public void keyPressedb(int e) {
	
		if (e==-3) {
			double oldx=xpos;
			if (xpos==0) xpos-=50;
			// The ball moves one whole cell, and a target cell holding code 1 or 2 blocks the
			// move.
			if (((xpos-50)>=0) && ypos>=0 && ypos<900 && screen[(xpos-50)/50][ypos/50]!=1 && screen[(xpos-50)/50][ypos/50]!=2) xpos-=50;
			camerapos.x=xpos;
			// Spins, yielding the thread, until another caller runs setWallOff(). Only then is the
			// player group moved by the same offset as xpos.
			while (wall) {
				try {
					Thread.yield();
				} catch (Exception e1) {}
			}
			player.transform(xpos-oldx,0,0);
		}
		if (e==-4) {
			double oldx=xpos;
			if (xpos==1450) xpos+=50;
			if (((xpos+50)<1500) && ypos>=0 && ypos<900 && screen[(xpos+50)/50][ypos/50]!=1 && screen[(xpos+50)/50][ypos/50]!=2) xpos+=50;
			camerapos.x=xpos;
			while (wall) {
				try {
					Thread.yield();
				} catch (Exception e1) {}
			}
			player.transform(xpos-oldx,0,0);
		}
		if (e==-2) {
			double oldy=ypos;
			if (ypos==850) ypos+=50;
			if (((ypos+50)<900) && xpos>=0 && xpos<1500 && screen[xpos/50][(ypos+50)/50]!=1 && screen[xpos/50][(ypos+50)/50]!=2) ypos+=50;
			camerapos.y=ypos;
			while (wall) {
				try {
					Thread.yield();
				} catch (Exception e1) {}
			}
			player.transform(0,ypos-oldy,0);
		}
		if (e==-1) {
			double oldy=ypos;
			if (ypos==0) ypos-=50;
			if (((ypos-50)>=0) && xpos>=0 && xpos<1500 && screen[xpos/50][(ypos-50)/50]!=1 && screen[xpos/50][(ypos-50)/50]!=2) ypos-=50;
			camerapos.y=ypos;
			while (wall) {
				try {
					Thread.yield();
				} catch (Exception e1) {}
		        }
		        player.transform(0,ypos-oldy,0);
		}
}



	public void build() {
		Group act;
		// The border ring: 32 cells along the top (y=-50) and bottom (y=900), running from x=-50
		// to x=1500 so the corners are included.
		for (int i=0;i<32;i++) {
			act=ObjectGenerator.getHardStone();
			act.transform(i*50-50,-50,0);
			eng.add(act);
			act=ObjectGenerator.getBoden();
			act.transform(i*50-50,-50,0);
			eng.add(act);	
			act=ObjectGenerator.getHardStone();
			act.transform(i*50-50,900,0);
			eng.add(act);
			act=ObjectGenerator.getBoden();
			act.transform(i*50-50,900,0);
			eng.add(act);
		}
		// Left and right border columns at x=-50 and x=1500 for the 18 rows.
		for (int j=0;j<18;j++) {
			act=ObjectGenerator.getHardStone();
			act.transform(-50,j*50,0);
			eng.add(act);
			act=ObjectGenerator.getBoden();
			act.transform(-50,j*50,0);
			eng.add(act);	
			act=ObjectGenerator.getHardStone();
			act.transform(1500,j*50,0);
			eng.add(act);
			act=ObjectGenerator.getBoden();
			act.transform(1500,j*50,0);
			eng.add(act);
		}
		for (int i=0;i<30;i++) {
		 	for (int j=0;j<18;j++) {
						int x=i;
						int y=j;
						if (x<0 || y<0 || x>=30 || y>=18) ;
						else {
							// Codes 0, 6 and 13 are drawn as plain floor only.
							if (screen[x][y]==0 || screen[x][y]==6 || screen[x][y]==13) {
                                                        act=ObjectGenerator.getBoden();
                                                        act.transform(i*50.0,j*50.0,0.0);
                                                        eng.add(act);
							}
							if (screen[x][y]>=1 && screen[x][y]<=4) {
								groupscreen[x][y]=ObjectGenerator.getArrow();
								act=groupscreen[x][y];
								// The rotation is -(code-2)π/2: code 2 is unrotated, 3 is -π/2, 4
								// is -π and 1 is π/2. This matches step(), where 1 pushes left, 2
								// toward +y, 3 right and 4 toward -y.
								act.transform(-25.0,-25.0,0.0);
                            					act.rotLeft(-(screen[x][y]-2)*Math.PI/2.0);
                            					act.transform(i*50+25.0,j*50+25.0,0.0);
								eng.add(act);
							}
							if (screen[x][y]==5) {
		                                              	groupscreen[x][y]=ObjectGenerator.getLoch();
                                       	                act=groupscreen[x][y];
                               				        act.transform(i*50,j*50,0.0);
								eng.add(act);
							}
							if (screen[x][y]==7) {
                                               			groupscreen[x][y]=ObjectGenerator.getStein();
                                                                act=groupscreen[x][y];
                                                                act.transform(i*50,j*50,0.0);
								// act is reused for the floor, while the stone stays in
								// groupscreen for later lookup.
								act=ObjectGenerator.getBoden();
                            					act.transform(i*50.0,j*50.0,0.0);
								eng.add(groupscreen[x][y]);
								eng.add(act);
							}
							if (screen[x][y]==8) {
                                               			groupscreen[x][y]=ObjectGenerator.getLochz();
                                                                act=groupscreen[x][y];
                                                                act.transform(i*50,j*50,0.0);
								eng.add(groupscreen[x][y]);
							}
							if (screen[x][y]==9) {
                                               			groupscreen[x][y]=ObjectGenerator.getBodenz();
                                                                act=groupscreen[x][y];
                                                                act.transform(i*50,j*50,0.0);
								eng.add(groupscreen[x][y]);
							}
							if (screen[x][y]==10) {
                                               			groupscreen[x][y]=ObjectGenerator.getSteinz();
                                                                act=groupscreen[x][y];
                                                                act.transform(i*50,j*50,0.0);
								eng.add(groupscreen[x][y]);
								groupscreenb[x][y]=ObjectGenerator.getBoden();
                            		                        act=groupscreenb[x][y];
                         					act.transform(i*50.0,j*50.0,0.0);
								eng.add(groupscreenb[x][y]);
							}
							if (screen[x][y]==11) {
                                               			groupscreen[x][y]=ObjectGenerator.getZufall();
                                                                act=groupscreen[x][y];
                                                                act.transform(i*50,j*50,0.0);
								act=ObjectGenerator.getBoden();
                            					act.transform(i*50.0,j*50.0,0.0);
								eng.add(groupscreen[x][y]);
								eng.add(act);
							}
							// The floor under a treasure is not kept in groupscreen, so removing
							// the flag in step() leaves the floor in place.
							if (screen[x][y]==12) {		
								act=ObjectGenerator.getBoden();
				                                act.transform(i*50.0,j*50.0,0.0);
                                                       		eng.add(act);                             					
								groupscreen[x][y]=ObjectGenerator.getFahne();
								act=groupscreen[x][y];
                                                                act.transform(i*50,j*50,0.0);
								eng.add(groupscreen[x][y]);
							}
							if (screen[x][y]==14) {
								groupscreen[x][y]=ObjectGenerator.getWahl();
		                                                act=groupscreen[x][y];
                		                                act.transform(i*50,j*50,0.0);
                                		                eng.add(groupscreen[x][y]);
                                		        }

							if (screen[x][y]>=15 && screen[x][y]<=18) {
								groupscreen[x][y]=ObjectGenerator.getFestArrow();
								act=groupscreen[x][y];
								act.transform(-25.0,-25.0,0.0);
                            					// Fixed arrows use the same formula with 16 as the
                            					// base. keyPressed() never turns them because it
                            					// only handles codes 1..4.
                            					act.rotLeft(-(screen[x][y]-16)*Math.PI/2.0);
                            					act.transform(i*50+25.0,j*50+25.0,0.0);
								eng.add(groupscreen[x][y]);
							}	
						}
					}
				}
	}
public void step() {
	xpos+=xdrift;
	ypos+=ydrift;
	// player.transform takes a relative offset, while camerapos takes the absolute position.
	player.transform(xdrift,ydrift,0.0);
	camerapos.x=xpos;
	camerapos.y=ypos;
	// The cell is taken from the ball's centre. For example, xpos=74 gives 99/50=1 and xpos=75
	// gives 2, so the cell changes halfway across.
	int x=(xpos+25)/50;
	int y=(ypos+25)/50;
	boolean hit=false;
        if (x<0 || y<0 || x>=30 || y>=18) ;
        else {
         // The cell is set to 0 so each treasure counts only once.
         if (screen[x][y]==12) {
	  	screen[x][y]=0;
	  	treasures--;
		if (!player2) ol.statusp1="player 1 must collect: "+treasures+" ";
		else ol.statusp2="player 2 must collect: "+treasures+" ";
		eng.remove(groupscreen[x][y]);
         }
	// Stones reverse both drift components, bouncing the ball back the way it came.
	if (screen[x][y]==7 || screen[x][y]==10) {
		ydrift=-ydrift;
		xdrift=-xdrift;
	}
	if (screen[x][y]==5) {
		hit=true;
	}
	if (screen[x][y]==8) hit=true;
	if (screen[x][y]==11) {
		// (int)(random*20) lies in 0..19, so each component becomes a value in -10..9.
		xdrift=(int)(Math.random()*20)-10;
		ydrift=(int)(Math.random()*20)-10;
	}
	if (screen[x][y]==1 || screen[x][y]==15) {
		xdrift=-5;
		ydrift=0;
	}
	if (screen[x][y]==2 || screen[x][y]==16) {
		xdrift=0;
		ydrift=5;
	}
	if (screen[x][y]==3 || screen[x][y]==17) {
		xdrift=5;
		ydrift=0;
	}
	if (screen[x][y]==4 || screen[x][y]==18) {
		xdrift=0;
		ydrift=-5;
	}
	// seldir holds only while the ball's cell is 14, which lets action() steer the ball directly.
	if (screen[x][y]==14) seldir=true;
	else seldir=false;
	}
        	// At the board edges (x outside 0..1499, y outside -25..874) the matching drift
        	// component is reversed.
        	if ((xpos<0) || (xpos>=1500))  {
		xdrift=-xdrift;
	}
	if ((ypos<-25) || (ypos>=875)) {
		ydrift=-ydrift;
        }
        // endfirst makes sure only the first ending writes a status. A level with no treasures
        // ends on the first step.
        if (treasures==0 && endfirst) {
		endfirst=false;
		if (!player2) ol.statusp1="player 1 completed level. ";
		else ol.statusp2="player 2 completed level. ";
		running=false;
	}
	// Falling into a hole (5 or 8) costs a life. The game ends at zero lives; otherwise the ball
	// returns to the start and stops.
	if (hit){
	 lifes--;
	if (lifes<=0) {
		 running=false;
		 if (endfirst) {
			endfirst=false;
			if (!player2) ol.statusp1="player 1 lost (lifes=0). ";
			else ol.statusp2="player 2 lost (lifes=0). ";
		}
	}
	 else {
		// The offset is computed before xpos and ypos are reset, because transform is relative.
		player.transform(xstart-xpos,ystart-ypos,0.0);
		if (!player2) ol.statusp1="player 1 lifes: "+lifes+" ";
		else ol.statusp2="player 2 lifes: "+lifes+" ";
		xpos=xstart;
		ypos=ystart;
		xdrift=0;
		ydrift=0;
		startd=true;
        }
        }
}
}
