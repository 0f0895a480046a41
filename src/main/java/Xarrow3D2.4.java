/*
 * Runs one player's board of a tile puzzle in 3D. A 30 by 18 grid of tile codes is read from a
 * level stream and turned into engine groups 50 pixels apart. A thread then moves a ball along
 * arrow tiles. Each frame of run forwards pending key codes to the owner, applies one-shot key
 * flags in action, advances the ball in step, and renders by moving the whole scene around the
 * camera and back. The screen array is the shared state: build, keyPressed and step all read it,
 * and keyPressed rewrites codes alongside groupscreen.
 */
import java.awt.Color;
import java.io.InputStream;

import javax.swing.JPanel;

/**
 * Panel holding one engine view; the constructor does all setup, and the thread runs until step
 * clears running on a win or loss.
 */
class Xarrow3D2 extends JPanel implements Runnable {

	private static final long serialVersionUID = 4026763353595498853L;

	EngineXarrow3D2 eng;
	/**
	 * Engine group for each grid cell that has one, kept so arrows can be turned in place and
	 * switch tiles removed and replaced; cells with only a plain floor stay null.
	 */
	Group[][] groupscreen;
	/**
	 * Second group for a cell, set only for code 10, where it is the floor under the stone and
	 * must be removed with it.
	 */
	Group[][] groupscreenb;
	Group player;
	Thread t ;

	boolean player2;

	String name;

	/**
	 * Ball velocity in pixels per frame; arrow tiles set it to plus or minus 5 on one axis, code
	 * 11 to random values.
	 */
	int xdrift;
	int ydrift;
	/**
	 * Pixel position of the ball's cell corner; cell (a,b) starts at (a*50, b*50).
	 */
	int xpos, ypos;
	OpenLevelXarrow3D2 ol;
	boolean wall;
	/**
	 * True while the camera has been flipped over the top, which swaps which key raises beta.
	 */
	boolean inverse;
	boolean moveplayer;
	Color pcolor, pcolor2;
	boolean eup, edown, eleft, eright, edelete;
	boolean startd;
	/**
	 * Guards the win or loss message so only the first ending is written to the status.
	 */
	boolean endfirst;
	boolean running;	//look to stop thread
	int ax,ay;
	int xw,yw;
	int treasures;
	int lifes;
	/**
	 * Camera orbit angles in radians: alpha around the vertical axis, beta the tilt, kept between
	 * minus and plus half pi.
	 */
	double alpha, beta;

	int turbo, drive, direction, turbob, driveb, directionb, phase;
	boolean all;

	int points;

	int width, height;
	/**
	 * Tile codes per cell, indexed [column][row] with 30 columns and 18 rows.
	 */
	int[][]screen;

	/**
	 * Start cell corner, where the ball is put back after losing a life.
	 */
	int xstart, ystart;

	/**
	 * camerapos follows the ball at height 300; cameraposplus is the horizontal offset of radius
	 * 300 at angle alpha, added to it each frame.
	 */
	Vektor camerapos, cameraposplus;

	public Xarrow3D2(OpenLevelXarrow3D2 ol, String name, boolean player2) {
		setSize(400, 400);
		setLayout(null);
		width=0; height=0;
		lifes=3; points=0; treasures=0;
		xdrift=0; ydrift=0; xpos=0; ypos=0; xstart=0; ystart=0;
		wall=true;
		inverse=false;
		moveplayer=true;
		alpha=Math.PI/2;
		beta=Math.PI/4;

		this.ol=ol;
		this.player2=player2;
		pcolor=new Color(255,255,0);
		pcolor2=new Color(255,0,0);

		eng=new EngineXarrow3D2();
		eng.setStatus("");
		add(eng); eng.setBounds(0,0,400,400);
		setVisible(true);
		endfirst=true;
		running=true;
		this.turbo=0; drive=0; direction=0; this.turbob=0; driveb=0; directionb=0;this.phase=4;
		this.all=false;
		this.seldir=false;
		this.eup=false; edown=false; eleft=false; eright=false; edelete=false;
		startd=true;
		this.xw=0; this.yw=0;

		this.name=name;

		screen=new int[30][18];
		groupscreen=new Group[30][18];
		groupscreenb=new Group[30][18];
		// The player group must exist before loadScreen, which moves it to the start cell and adds
		// it to the engine.
		player=ObjectGenerator.getKugel();

		loadScreen();
		// build reads the filled screen array, so it must follow loadScreen.
		build();

		// Only a level with a start tile (code 13) sets camerapos; without it run and step would
		// dereference null, so no thread is started.
		t=new Thread(this); if (camerapos!=null) t.start();
	}

	public void setWallOn()
	{ wall=true;
	}
	public void setWallOff()
	{ wall=false;
	}

	public void loadScreen()
	{ try{
		// Reads 540 bytes column by column, so byte a*18+b is cell (a,b). Any exception is
		// swallowed and the cells not yet read stay 0; read returns -1 past the end of the stream.
		InputStream in=OpenLevelXarrow3D2.getInputStream(name);
		for (int a=0; a<30; a++)
		{ for (int b=0; b<18; b++)
		  { screen[a][b]=in.read();

		  	if (screen[a][b]==12)
		  	{ treasures++;
		  	}
		  	// Code 13 marks the start: cell (3,2) gives xpos 150, ypos 100 and camera target
		  	// (175,125,300). The cell is then cleared to 0, so it plays as plain floor.
		  	if (screen[a][b]==13)
		  	{ xpos=a*50;
		  	  ypos=b*50;
		  	  xstart=xpos;
		  	  ystart=ypos;
		  	  camerapos=new Vektor(xpos+25,ypos+25,300.0);
		  	  // run overwrites x and y every frame; only the z of 0 lasts.
		  	  cameraposplus=new Vektor(-300.0*Math.cos(alpha),-300.0*Math.sin(alpha),0.0);
		  	  player.transform(xpos, ypos, 0.0);
		  	  eng.add(player);
		  	  screen[a][b]=0;
		  	}
		  }
		}
		in.close();
		}
		catch (Exception e) {};
	}

	int keycode,keycode2;

	public void run()
	{ int count2=0;
	  // One frame per pass, about every 80 ms plus the work time.
	  while (running)
	  {
	    // Key codes left by other code are forwarded once to the owner and reset to 0, which means
	    // none.
	    if (keycode!=0)
	    { ol.process2(keycode);
	    }
	    keycode=0;
	    if (keycode2!=0)
	    { ol.process2(keycode2);
	    }
	    keycode2=0;
	    action();
	    step();

		if (count2>=100)
		{ count2=0;

		  System.gc();
		}
		count2++;

	    cameraposplus.x=300.0*Math.cos(alpha);
	    cameraposplus.y=300.0*Math.sin(alpha);

	    // Eye position is the ball target plus the orbit offset; with alpha at half pi the offset
	    // is (0,300,0).
	    double x=camerapos.x+cameraposplus.x;
	    double y=camerapos.y+cameraposplus.y;
	    double z=camerapos.z+cameraposplus.z;

	    // Copied into locals because alpha is shifted by pi for the view while the field must keep
	    // its value.
	    double alpha=this.alpha;
	    double beta=this.beta;

	    // The scene is moved so the eye is at the origin, turned to face it and drawn, then turned
	    // and moved back in exact reverse order. This leaves every group at its world position for
	    // the grid-based transforms of later frames.
	    eng.transform(-x,-y,-z);

	    //bring forward object in front of camera
	    alpha+=Math.PI;
	    if (alpha>2*Math.PI) alpha-=2*Math.PI;
	    eng.rotLeft(-alpha);
	    eng.rotUp(beta);

	    eng.setOn();
	    eng.move();
	    eng.repaint();

	    //bring to source position
		eng.rotUp(-beta);
		eng.rotLeft(+alpha);

	    eng.transform(x,y,z);

	    try{Thread.sleep(80);}catch(Exception e){}
	  }
	}

	public static void main(String[] args)
	{ new OpenLevelXarrow3D2();
    }

    boolean seldir;

    /**
     * Applies each pending flag once and clears it. In move mode the four directions become
     * keyPressed calls, or set the drift directly while on a code 14 tile (seldir). In camera mode
     * they orbit the camera in 2 degree steps. edelete switches between the two modes.
     */
    public void action()
    { if (edown==true)
      { edown=false;

        if (moveplayer==true)
        { if (seldir==false)
          { keyPressed(-4);
          }
          else
          { xdrift=0; ydrift=5;
         }
        }
        else
        { if (inverse==false)
          { /*rotate down by 2 degrees*/
            // Tilting past half pi flips over the top: beta is set just under the limit, alpha
            // turns by pi to look from the other side, and inverse records the flip.
            beta+=Math.PI*2/180;
            if (beta>Math.PI/2)
            { beta=Math.PI/2-Math.PI*2/180;
              alpha+=Math.PI;
              if (alpha>2*Math.PI)
              { alpha-=2*Math.PI;
              }
              inverse=true;
              eng.setInverseOn();
            }
          }
          else
          if (beta-Math.PI*2/180>=-Math.PI/2)
          { /*rotate down by 2 degrees*/
            beta-=Math.PI*2/180;
            if (beta<-Math.PI/2)
            { beta=-Math.PI/2+Math.PI*2/180;
              alpha+=Math.PI;
              if (alpha>2*Math.PI)
              { alpha-=2*Math.PI;
              }
              inverse=false;
              eng.setInverseOff();
            }
          }
        }
      }
      if (eup==true)
      { eup=false;

        if (moveplayer==true)
        { if (seldir==false)
          { keyPressed(-3);
          }
          else
          { xdrift=0; ydrift=-5;
         }
        }
        else
        { if (inverse==true)
          { /*rotate up by 2 degrees*/
            // Mirror of down: with inverse on, up raises beta, and flipping back over the top
            // clears inverse.
            beta+=Math.PI*2/180;
            if (beta>Math.PI/2)
            { beta=Math.PI/2-Math.PI*2/180;
              alpha+=Math.PI;
              if (alpha>2*Math.PI)
              { alpha-=2*Math.PI;
              }
              inverse=false;
              eng.setInverseOff();
            }
          }
          else
          if (beta-Math.PI*2/180>=-Math.PI/2)
          { /*rotate up by 2 degrees*/
            beta-=Math.PI*2/180;
            if (beta<-Math.PI/2)
            { beta=-Math.PI/2+Math.PI*2/180;
              alpha+=Math.PI;
              if (alpha>2*Math.PI)
              { alpha-=2*Math.PI;
              }
              inverse=false;
              eng.setInverseOff();
            }
          }
        }
      }
      if (eright==true)
      { eright=false;
        if (moveplayer==true)
        { if (seldir==false)
          { keyPressed(-1);
          }
          else
          { xdrift=5; ydrift=0;
         }
        }
        else
        { /*rotate right by 2 degrees*/

          // Alpha is wrapped into 0 to 2 pi; 1 degree minus 2 becomes 359 degrees.
          alpha-=Math.PI*2/180;
          if (alpha<0.0)
          { alpha+=2*Math.PI;
          }
        }
      }
      if (eleft==true)
      { eleft=false;

	    if (moveplayer==true)
        { if (seldir==false)
          { keyPressed(-2);
          }
          else
          { xdrift=-5; ydrift=0;
         }
        }
        else
        { /*rotate left by 2 degrees*/
          alpha+=Math.PI*2/180;
          if (alpha>2*Math.PI)
          { alpha-=2*Math.PI;
          }
        }
	  }
	  if (edelete==true)
	  { edelete=false;
        if (moveplayer==true)
        { moveplayer=false;
		}
		else
		{ moveplayer=true;
		}
      }
	}

    /**
     * For -1 and -2, every turnable arrow (codes 1 to 4) turns a quarter about its cell centre and
     * its code steps to match. For -3 and -4, every switch tile (codes 8 to 10) is rebuilt as the
     * next or previous kind.
     */
    public void keyPressed(int keycode)
    { 	if (keycode==-1)
		{ for (int a=0; a<30; a++)
		  { for (int b=0; b<18; b++)
		    { if (screen[a][b]>=1&&screen[a][b]<=4)
              { groupscreen[a][b].transform(-(a*50+25), -(b*50+25), 0.0);
                groupscreen[a][b].rotLeft(Math.PI/2);
                groupscreen[a][b].transform(a*50+25, b*50+25, 0.0);
                screen[a][b]--;
                if (screen[a][b]==0)
                { screen[a][b]=4;
                }
			  }
			}
		}
		}
		if (keycode==-2)
		{ for (int a=0; a<30; a++)
		  { for (int b=0; b<18; b++)
		    { if (screen[a][b]>=1&&screen[a][b]<=4)
              { groupscreen[a][b].transform(-(a*50+25), -(b*50+25), 0.0);
                groupscreen[a][b].rotLeft(-Math.PI/2);
                groupscreen[a][b].transform(a*50+25, b*50+25, 0.0);
                screen[a][b]++;
                if (screen[a][b]==5)
                { screen[a][b]=1;
                }
 			  }
			}
		  }
		}
		if (keycode==-3||keycode==-4)
		{ for (int a=0; a<30; a++)
		  { for (int b=0; b<18; b++)
		    { if (screen[a][b]>=8&&screen[a][b]<=10)
              { eng.remove(groupscreen[a][b]);
                // The floor under a code 10 stone must go too, or it would stay in the engine
                // after the tile changes.
                if (groupscreenb[a][b]!=null)
                { eng.remove(groupscreenb[a][b]);
                  groupscreenb[a][b]=null;
                }
                // -3 cycles 8, 9, 10, 8 and -4 runs the other way. In step, code 8 costs a life
                // and code 10 bounces the ball.
                if (keycode==-3)
                { screen[a][b]++;
                  if (screen[a][b]==11)
                  { screen[a][b]=8;
                  }
                }
                else
                { screen[a][b]--;
                  if (screen[a][b]==7)
                  { screen[a][b]=10;
                  }
                }
				if (screen[a][b]==8)
				{ groupscreen[a][b]=ObjectGenerator.getLochz();
                  groupscreen[a][b].transform(a*50, b*50, 0.0);
                  eng.add(groupscreen[a][b]);
                }
				if (screen[a][b]==9)
				{ groupscreen[a][b]=ObjectGenerator.getBodenz();
				  groupscreen[a][b].transform(a*50, b*50, 0.0);
				  eng.add(groupscreen[a][b]);
				}
				if (screen[a][b]==10)
				{ groupscreen[a][b]=ObjectGenerator.getSteinz();
				  groupscreen[a][b].transform(a*50, b*50, 0.0);
				  eng.add(groupscreen[a][b]);
				  groupscreenb[a][b]=ObjectGenerator.getBoden();
				  groupscreenb[a][b].transform(a*50, b*50, 0.0);
				  eng.add(groupscreenb[a][b]);
				}
			  }
			}
		  }
		}
	}

    /**
     * Moves the ball one whole cell: -3 left, -4 right, -2 toward +y, -1 toward -y. The move is
     * refused if the target is an arrow of code 1 or 2 or lies outside the 1500 by 900 field. The
     * camera follows at once, but the player group moves only after the call spins, yielding,
     * until wall is false (setWallOff).
     */
    public void keyPressedb(int keycode)
    { if (keycode==-3)
	  { double oldx=xpos;
	    if (xpos==0) xpos-=50;
		// Cell index is the pixel position divided by 50; from xpos 150 the left neighbour is
		// column 2.
		if (xpos-50>=0&&ypos>=0&&ypos<900)
		if (screen[(xpos-50)/50][ypos/50]!=1&&screen[(xpos-50)/50][ypos/50]!=2)
		{ xpos-=50;
		}
        camerapos.x=xpos;
	    while(wall) try{Thread.yield();}catch(Exception e){};
		player.transform(xpos-oldx, 0.0, 0.0);
	   }
	   if (keycode==-4)
	   { double oldx=xpos;
	   	 if (xpos==1450) xpos+=50;
	   	 if (xpos+50<1500&&ypos>=0&&ypos<900)
	   	 if (screen[(xpos+50)/50][ypos/50]!=1&&screen[(xpos+50)/50][ypos/50]!=2)
	   	 xpos+=50;
	   	 camerapos.x=xpos;
	   	 while(wall) try{Thread.yield();}catch(Exception e){};
		 player.transform(xpos-oldx, 0.0, 0.0);
	   }
	   if (keycode==-2)
	   { double oldy=ypos;
	   	 if (ypos==850) ypos+=50;
	   	 if (ypos+50<900&&xpos>=0&&xpos<1500)
	   	 if (screen[xpos/50][(ypos+50)/50]!=1&&screen[xpos/50][(ypos+50)/50]!=2)
	   	 ypos+=50;
	     camerapos.y=ypos;
	     while(wall) try{Thread.yield();}catch(Exception e){};
	     player.transform(0.0, ypos-oldy, 0.0);
	   }
	   if (keycode==-1)
	   { double oldy=ypos;
	   	 if (ypos==0) ypos-=50;
	   	 if (ypos-50>=0&&xpos>=0&&xpos<1500)
	   	 if (screen[xpos/50][(ypos-50)/50]!=1&&screen[xpos/50][(ypos-50)/50]!=2)
	   	 ypos-=50;
	   	 camerapos.y=ypos;
	   	 while(wall) try{Thread.yield();}catch(Exception e){};
		 player.transform(0.0, ypos-oldy, 0.0);
	   }
	}

	/**
	 * Places a frame of stone blocks, each with a floor, one cell outside the field. Rows of 32
	 * run along y -50 and y 900, covering x from -50 to 1500, and columns of 18 run down x -50 and
	 * x 1500. Each cell then gets groups by its code.
	 */
	public void build()
	{ for (int a=0; a<32; a++)
	  { Group group=ObjectGenerator.getHardStone();
	  	group.transform(a*50-50, -50.0, 0.0);
	  	eng.add(group);
	  	group=ObjectGenerator.getBoden();
	  	group.transform(a*50-50, -50.0, 0.0);
	  	eng.add(group);
	  	group=ObjectGenerator.getHardStone();
	  	group.transform(a*50-50, 900.0, 0.0);
	  	eng.add(group);
	  	group=ObjectGenerator.getBoden();
	  	group.transform(a*50-50, 900.0, 0.0);
	  	eng.add(group);
	  }
	  for (int a=0; a<18; a++)
	  { Group group=ObjectGenerator.getHardStone();
	  	group.transform(-50.0, a*50, 0.0);
	  	eng.add(group);
	  	group=ObjectGenerator.getBoden();
	  	group.transform(-50.0, a*50, 0.0);
	  	eng.add(group);
	  	group=ObjectGenerator.getHardStone();
	  	group.transform(1500.0, a*50, 0.0);
	  	eng.add(group);
	  	group=ObjectGenerator.getBoden();
	    group.transform(1500.0, a*50, 0.0);
	  	eng.add(group);
	  }
      for (int a=0; a<30; a++)
      { for (int b=0; b<18; b++)
        { int x,y;
          x=a; y=b;
          if (x>=0&&y>=0&&x<30&&y<18)
          { if (screen[x][y]==0||screen[x][y]==6||screen[x][y]==13)
		    { Group group=ObjectGenerator.getBoden();
			  group.transform(a*50, b*50, 0.0);
	  		  eng.add(group);
		    }
			if (screen[x][y]>=1&&screen[x][y]<=4)
            { groupscreen[x][y]=ObjectGenerator.getArrow();
              // Arrows are centred on the origin, turned by -(code-2) quarter turns, then moved to
              // the cell centre; code 2 is unturned and code 4 is turned by -pi.
              groupscreen[x][y].transform(-25.0, -25.0, 0.0);
              groupscreen[x][y].rotLeft(-(screen[x][y]-2)*Math.PI/2);
              groupscreen[x][y].transform(a*50+25, b*50+25, 0.0);
	  		  eng.add(groupscreen[x][y]);
            }
            if (screen[x][y]==5)
            { groupscreen[x][y]=ObjectGenerator.getLoch();
              groupscreen[x][y].transform(a*50, b*50, 0.0);
	  		  eng.add(groupscreen[x][y]);
            }
            if (screen[x][y]==7)
            { groupscreen[x][y]=ObjectGenerator.getStein();
              groupscreen[x][y].transform(a*50, b*50, 0.0);
              Group group=ObjectGenerator.getBoden();
			  group.transform(a*50, b*50, 0.0);
	  		  eng.add(groupscreen[x][y]);
	  		  eng.add(group);
            }
            if (screen[x][y]==8)
            { groupscreen[x][y]=ObjectGenerator.getLochz();
              groupscreen[x][y].transform(a*50, b*50, 0.0);
	  		  eng.add(groupscreen[x][y]);
            }
            if (screen[x][y]==9)
            { groupscreen[x][y]=ObjectGenerator.getBodenz();
              groupscreen[x][y].transform(a*50, b*50, 0.0);
	  		  eng.add(groupscreen[x][y]);
            }
            if (screen[x][y]==10)
            { groupscreen[x][y]=ObjectGenerator.getSteinz();
              groupscreen[x][y].transform(a*50, b*50, 0.0);
	  		  eng.add(groupscreen[x][y]);
	  		  groupscreenb[x][y]=ObjectGenerator.getBoden();
			  groupscreenb[x][y].transform(a*50, b*50, 0.0);
	  		  eng.add(groupscreenb[x][y]);
            }
            if (screen[x][y]==11)
            { groupscreen[x][y]=ObjectGenerator.getZufall();
              groupscreen[x][y].transform(a*50, b*50, 0.0);
              Group group=ObjectGenerator.getBoden();
			  group.transform(a*50, b*50, 0.0);
	  		  eng.add(groupscreen[x][y]);
	  		  eng.add(group);
            }
            if (screen[x][y]==12)
            { Group group=ObjectGenerator.getBoden();
			  group.transform(a*50, b*50, 0.0);
	  		  eng.add(group);
              groupscreen[x][y]=ObjectGenerator.getFahne();
              groupscreen[x][y].transform(a*50, b*50, 0.0);
	  		  eng.add(groupscreen[x][y]);
            }
            if (screen[x][y]==14)
            { groupscreen[x][y]=ObjectGenerator.getWahl();
              groupscreen[x][y].transform(a*50, b*50, 0.0);
	  		  eng.add(groupscreen[x][y]);
            }
            // Codes 15 to 18 use the same scheme with 16 unturned; keyPressed leaves these codes
            // alone, so they keep their direction.
            if (screen[x][y]>=15&&screen[x][y]<=18)
            { groupscreen[x][y]=ObjectGenerator.getFestArrow();
              groupscreen[x][y].transform(-25.0, -25.0, 0.0);
              groupscreen[x][y].rotLeft(-(screen[x][y]-16)*Math.PI/2);
              groupscreen[x][y].transform(a*50+25, b*50+25, 0.0);
	  		  eng.add(groupscreen[x][y]);
            }
          }
		}
	  }
	}

	/**
	 * Advances the ball one frame and moves the camera with it. It then reacts to the cell under
	 * the ball: collecting, bouncing, losing a life or taking a new drift.
	 */
	public void step()
	{ xpos+=xdrift;
	  ypos+=ydrift;
	  player.transform(xdrift, ydrift, 0.0);

      camerapos.x=xpos;
      camerapos.y=ypos;

	  int hit=0;
      //huge sprite contact hit detection
      int x,y;
      // Adding 25 picks the cell holding the ball's centre: xpos 120 gives 145/50 = 2, while xpos
      // 130 gives 3. Java division truncates toward zero, so xpos down to -74 still maps to column
      // 0.
      x=(xpos+25)/50; y=(ypos+25)/50;
      if(x>=0&&x<30&&y>=0&&y<18)
      { if (screen[x][y]==12)
        { screen[x][y]=0;
          treasures--;
	      if (player2==false)
	      { ol.statusp1="player 1 must collect: "+treasures+" ";
	      }
	      else
	      { ol.statusp2="player 2 must collect: "+treasures+" ";
	      }
          eng.remove(groupscreen[x][y]);
        }
	    // Stones reverse both drift components, and the check repeats every frame the ball stays
	    // on the cell.
	    if (screen[x][y]==7||screen[x][y]==10)
	    { ydrift=-ydrift;
	  	  xdrift=-xdrift;

	    }
        if (screen[x][y]==5)
        { hit=1;
        }
        if (screen[x][y]==8)
        { hit=1;
        }
        // Each component is a whole number from -10 to 9, redrawn every frame spent on the cell.
        if (screen[x][y]==11)
        { xdrift=(int)(Math.random()*20)-10; ydrift=(int)(Math.random()*20)-10;
        }
        // Arrows set a fixed speed of 5: codes 1 and 15 point left, 2 and 16 toward +y, 3 and 17
        // right, and 4 and 18 toward -y.
        if (screen[x][y]==1||screen[x][y]==15)
        { xdrift=-5; ydrift=0;
        }
        if (screen[x][y]==2||screen[x][y]==16)
        { xdrift=0; ydrift=5;
        }
        if (screen[x][y]==3||screen[x][y]==17)
        { xdrift=5; ydrift=0;
        }
        if (screen[x][y]==4||screen[x][y]==18)
        { xdrift=0; ydrift=-5;
        }
        // seldir holds only while the ball is on a code 14 cell, letting action set the drift
        // directly.
        if (screen[x][y]==14)
        { seldir=true;
        }
        else
        { seldir=false;
        }
      }

      // Outside the field the drift reverses; in y the ball may go 25 pixels past each edge.
      if (xpos<0||xpos>=1500) xdrift=-xdrift;
	  if (ypos<0-25||ypos>=850+25) ydrift=-ydrift;

	  //trigger finish
	  if (treasures==0)
	  { if (endfirst==true)
        { endfirst=false;
	      if (player2==false)
	      { ol.statusp1="player 1 completed level. ";
	      }
	      else
	      { ol.statusp2="player 2 completed level. ";
	      }
	      // Clearing running ends the run loop after this frame. A level with no code 12 cell
	      // starts with 0 treasures and so ends on the first frame.
	      running=false;
        }
      }



	  // A hit costs a life, and play stops when the last one is gone.
	  if (hit!=0)
      { lifes--;
        if (lifes<=0)
        {
		  running=false;
	      if (endfirst==true)
	      { endfirst=false;
	      	if (player2==false)
	      	{ ol.statusp1="player 1 lost (lifes=0). ";
	      	}
	      	else
	      	{ ol.statusp2="player 2 lost (lifes=0). ";
	      	}
	      }
        }
        else
        { player.transform(xstart-xpos, ystart-ypos, 0.0);
          if (player2==false)
          { ol.statusp1="player 1 lifes: "+lifes+" ";
          }
          else
          { ol.statusp2="player 2 lifes: "+lifes+" ";
          }
          // The reset comes after the player group was moved by start minus current position,
          // which needs the old xpos and ypos. The drift stops until a new arrow or key sets it.
          xpos=xstart; ypos=ystart;
          xdrift=0; ydrift=0;
          startd=true;
        }
      }
	}

}
