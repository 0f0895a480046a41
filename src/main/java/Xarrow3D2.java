/*
 * A game panel that reads a 30 by 18 grid of tile codes from a level stream, builds a 3D model for
 * each tile into an EngineXarrow3D2, and runs a thread loop about every 80 ms that renders from a
 * camera orbiting the ball. Key handlers only record requests: processb and process2b set flags,
 * and action turns those flags into arrow rotations, tile cycling, drift changes or camera angles.
 * step then moves the ball by its drift and reacts to the tile under its centre. The screen codes
 * and the groups in groupscreen and groupscreenb must stay in step, and camerapos follows xpos and
 * ypos. Results are written to ol.statusp1 or ol.statusp2, depending on player2.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Panel;
import java.io.InputStream;

class Xarrow3D2 extends Panel implements Runnable{
  Thread t;
  /**
   * xpos and ypos are the ball's world position in units of 50 per tile, and xdrift and ydrift are
   * its movement per step: 5 along one axis, or a random value on tile 11.
   */
  int xpos,ypos,xdrift,ydrift;
  String name;
  /**
   * Tile codes are indexed [column][row] over 30 by 18 cells, so the playfield spans 1500 by 900
   * world units.
   */
  int screen[][];
  /**
   * groupscreen keeps the models that are later rotated, replaced or removed; groupscreenb keeps
   * the extra floor under a code-10 tile so it can be removed when that tile cycles.
   */
  Group groupscreen[][],groupscreenb[][];
  Group player;
  /**
   * treasures counts code-12 tiles at load and counts down as they are collected; xstart and
   * ystart are the respawn point.
   */
  int width,height,lifes=3,points,treasures,xstart,ystart;
  /**
   * moveplayer selects whether direction requests act on the board or on the camera; inverse is
   * true after the camera has tipped over the top.
   */
  boolean wall=true,inverse=false,moveplayer=true;
  /**
   * alpha is the camera's angle around the ball, kept in 0..2π; beta is its pitch.
   */
  double alpha=Math.PI/2,beta=Math.PI/4;
  Vektor camerapos,cameraposplus;
  EngineXarrow3D2 eng;
  OpenLevelXarrow3D2 ol;
  /**
   * endfirst lets only the first end-of-level message be written; running ends the loop in run.
   */
  boolean endfirst=true,running=true;
  Color pcolor,pcolor2;
  int turbo,drive,direction,turbob,driveb,directionb,phase=4;
  boolean all=false,seldir=false;
  /**
   * The e-flags are one-shot requests that action clears on the same pass; startd is true until
   * the first direction key launches the ball.
   */
  boolean eup=false,edown=false,eleft=false,eright=false,edelete=false,startd=true;
  int ax,ay,xw,yw;
  boolean player2=false;
  int keycode,keycode2;

  /**
   * The order matters: the arrays must exist before loadScreen fills screen, and build reads
   * screen. The thread starts only if a start tile (13) was found, because run dereferences
   * camerapos.
   */
  public Xarrow3D2(OpenLevelXarrow3D2 ol,String name,boolean player2){
    this.resize(400,400);
    this.setLayout(null);
    this.ol=ol;
    this.player2=player2;
    pcolor=new Color(255,255,0);
    pcolor2=new Color(255,0,0);
    eng=new EngineXarrow3D2();
    eng.setStatus("");
    add(eng);
    eng.reshape(0,0,400,400);
    this.show();
    this.name=name;
    screen=new int[30][18];
    groupscreen=new Group[30][18];
    groupscreenb=new Group[30][18];
    player=ObjectGenerator.getKugel();
    loadScreen();
    build();
    t=new Thread(this);
    if (camerapos!=null) t.start();
  }

  public void setWallOn(){
    wall=true;
  }

  public void setWallOff(){
    wall=false;
  }

  /**
   * Reads one byte per cell, 18 rows for each column in turn. End of stream yields -1, which
   * matches no code in build. Any exception is swallowed, so the cells not yet read keep 0.
   */
  public void loadScreen(){
    try{
      InputStream is=OpenLevelXarrow3D2.getInputStream(name);
      for (int i=0;i<30;i++)
        for (int j=0;j<18;j++){
          screen[i][j]=is.read();
          if (screen[i][j]==12) treasures++;
          if (screen[i][j]==13){
            // Example: a start tile at column 3, row 2 gives xpos=150, ypos=100 and a camera
            // target of (175,125,300).
            xpos=i*50;ypos=j*50;xstart=xpos;ystart=ypos;
            camerapos=new Vektor(xpos+25,ypos+25,300);
            cameraposplus=new Vektor(-Math.cos(alpha)*300,-Math.sin(alpha)*300,0);
            player.transform(xpos,ypos,0);
            eng.add(player);
            // The start cell is then treated as plain floor.
            screen[i][j]=0;
           }
        }
      is.close();
    }catch(Exception e){}
  }

public void run(){
  int timer=0;
  while(running==true){
    Dimension dim=this.size();
    int xt=dim.width,yt=dim.height;
    // The engine is resized only when the panel size changes, leaving a 40-pixel strip above it.
    if ((xt!=ax)||(yt!=ay)){
      ax=xt;ay=yt;
      eng.reshape(0,40,ax,ay-40);
    }
    // Each pending key code is handled at most once, because the reset to 0 runs on every pass.
    if (keycode!=0) processb(keycode);keycode=0;
    if (keycode2!=0) process2b(keycode2);keycode2=0;
    // action runs before step, so a request made this pass already changes the drift used for this
    // move.
    action();step();
    if (timer>=100){
      timer=0;
      System.gc();
    }
    timer++;
    // The eye sits 300 units from camerapos in direction alpha, at the same height offset.
    cameraposplus.x=Math.cos(alpha)*300;
    cameraposplus.y=Math.sin(alpha)*300;
    double xn=camerapos.x+cameraposplus.x,yn=camerapos.y+cameraposplus.y,zn=camerapos.z+cameraposplus.z;
    double a=alpha,b=beta;
    // The whole scene is moved so the eye is at the origin, turned by alpha+π to face the ball,
    // and pitched by beta. After painting, the same steps are undone in exact reverse order so the
    // stored world coordinates do not drift. Example: alpha=π/2 gives a=3π/2.
    eng.transform(-xn,-yn,-zn);
    a+=Math.PI;
    if (a>Math.PI*2)
      a-=Math.PI*2;
    eng.rotLeft(-a);
    eng.rotUp(b);
    eng.setOn();
    eng.move();
    eng.repaint();
    eng.rotUp(-b);
    eng.rotLeft(a);
    eng.transform(xn,yn,zn);
    try{
    t.sleep(80);
    }catch(Exception e){}
    }
  }

public static void main(String argv[]){
  new OpenLevelXarrow3D2();
  }

// arrow keys and delete for player 1
public void processb(int code){
  if (code==Event.DOWN){
    if (startd){xdrift=0;ydrift=5;startd=false;
    }else edown=true;}
  if (code==Event.UP){
    if (startd){xdrift=0;ydrift=-5;startd=false;
    }else eup=true;}
  if (code==Event.RIGHT){
    if (startd){xdrift=5;ydrift=0;startd=false;
    }else eright=true;}
  if (code==Event.LEFT){
    if (startd){xdrift=-5;ydrift=0;startd=false;
    }else eleft=true;}
  if (code==Event.DELETE) edelete=true;
}

// letter keys x, s, c, y and a for player 2
public void process2b(int code){
  if (code=='x'){
    if (startd){xdrift=0;ydrift=5;startd=false;
    }else edown=true;}
  if (code=='s'){
    if (startd){xdrift=0;ydrift=-5;startd=false;
    }else eup=true;}
  if (code=='c'){
    if (startd){xdrift=5;ydrift=0;startd=false;
    }else eright=true;}
  if (code=='y'){
    if (startd){xdrift=-5;ydrift=0;startd=false;
    }else eleft=true;}
  if (code=='a') edelete=true;
}

/**
 * In board mode, down and up cycle the switchable tiles and right and left rotate the arrows. On
 * tile 14 (seldir) they set the drift directly instead. In camera mode they change beta or alpha
 * by π/90.
 */
public void action(){
  if (edown){
      edown=false;
      if (moveplayer){
        if (seldir==false) keyPressed(-4);
        else{
          xdrift=0;ydrift=5;
        }
      }else{
        // Steps of 2 degrees. Past π/2 the camera tips over the top and the picture turns; past
        // -π/2 beta stops.
        if (inverse==false){
            // Example: from beta=45°, the 23rd press makes 91°. beta is set to 88°, alpha turns by
            // 180° and the inverse view is switched on.
            beta+=Math.PI/90;
            if (beta>Math.PI/2){
              beta=Math.PI/2-Math.PI/90;
              alpha+=Math.PI;
              if (alpha>Math.PI*2) alpha-=Math.PI*2;
              inverse=true;
              eng.setInverseOn();
            }
        }else{
          // In inverse mode down lowers beta, but only while the result stays at or above -π/2, so
          // it stops at that limit.
          if (beta-Math.PI/90>=-Math.PI/2){
            beta-=Math.PI/90;
            if (beta<-Math.PI/2){
              beta=-Math.PI/2+Math.PI/90;
              alpha+=Math.PI;
              if (alpha>Math.PI*2) alpha-=Math.PI*2;
              inverse=false;
              eng.setInverseOff();
            }
          }
        }
      }
    }
    if (eup){
      eup=false;
      if (moveplayer){
        if (seldir==false) keyPressed(-3);
        else{
          xdrift=0;ydrift=-5;
        }
      }else{
        // Up mirrors down, with the roles of the normal and inverse view swapped.
        if (inverse){
            beta+=Math.PI/90;
            if (beta>Math.PI/2){
              beta=Math.PI/2-Math.PI/90;
              alpha+=Math.PI;
              if (alpha>Math.PI*2) alpha-=Math.PI*2;
              inverse=false;
              eng.setInverseOff();
            }
        }else{
          if (beta-Math.PI/90>=-Math.PI/2){
            beta-=Math.PI/90;
            if (beta<-Math.PI/2){
              beta=-Math.PI/2+Math.PI/90;
              alpha+=Math.PI;
              if (alpha>Math.PI*2) alpha-=Math.PI*2;
              inverse=false;
              eng.setInverseOff();
            }
          }
        }
      }
    }
    if (eright){
      eright=false;
      if (moveplayer){
        if (seldir==false) keyPressed(-1);
        else{
          xdrift=5;ydrift=0;
        }
      }else{
        // Turns 2° per press, wrapped back into 0..2π.
        alpha-=Math.PI/90;
        if (alpha<0) alpha+=Math.PI*2;
      }
    }
    if (eleft){
      eleft=false;
      if (moveplayer){
        if (seldir==false) keyPressed(-2);
        else{
          xdrift=-5;ydrift=0;
        }
      }else{
        alpha+=Math.PI/90;
        if (alpha>Math.PI*2) alpha-=Math.PI*2;
      }
    }
    if (edelete){
      edelete=false;
      if (moveplayer==true){
        moveplayer=false;
      }else moveplayer=true;
    }
}

// -1/-2 rotate the arrows, -3/-4 cycle the switchable tiles 8..10
public void keyPressed(int code){
  if (code==-1){
      for (int i=0;i<30;i++)
        for (int j=0;j<18;j++){
          if ((screen[i][j]>=1)&&(screen[i][j]<=4)){
            // Example: the cell (2,3) has its centre at (125,175).
            groupscreen[i][j].transform(-i*50-25,-j*50-25,0);
            groupscreen[i][j].rotLeft(Math.PI/2);
            groupscreen[i][j].transform(i*50+25,j*50+25,0);
            // -1 steps codes 4→3→2→1→4. Going by step's drift table, this turns a down arrow (2)
            // into a left arrow (1).
            screen[i][j]=screen[i][j]-1;
            if (screen[i][j]==0)
              screen[i][j]=4;
          }
        }
    }
    if (code==-2){
      for (int i=0;i<30;i++)
        for (int j=0;j<18;j++){
          if ((screen[i][j]>=1)&&(screen[i][j]<=4)){
            groupscreen[i][j].transform(-i*50-25,-j*50-25,0);
            groupscreen[i][j].rotLeft(-Math.PI/2);
            groupscreen[i][j].transform(i*50+25,j*50+25,0);
            screen[i][j]=screen[i][j]+1;
            if (screen[i][j]==5)
              screen[i][j]=1;
          }
        }
    }
    // Each code from 8 to 10 has its own model, so the old group is removed and a new one is
    // placed; code 10 also gets a floor in groupscreenb.
    if ((code==-3)||(code==-4)){
      for (int i=0;i<30;i++)
        for (int j=0;j<18;j++){
          if ((screen[i][j]>=8)&&(screen[i][j]<=10)){
            eng.remove(groupscreen[i][j]);
            if (groupscreenb[i][j]!=null){
              eng.remove(groupscreenb[i][j]);
              groupscreenb[i][j]=null;
            }
            if (code==-3){
              screen[i][j]=screen[i][j]+1;
              if (screen[i][j]==11)
                screen[i][j]=8;
            }else{
              screen[i][j]=screen[i][j]-1;
              if (screen[i][j]==7)
                screen[i][j]=10;
            }
            if (screen[i][j]==8){
              groupscreen[i][j]=ObjectGenerator.getLochz();
              groupscreen[i][j].transform(i*50,j*50,0);
              eng.add(groupscreen[i][j]);
            }
            if (screen[i][j]==9){
              groupscreen[i][j]=ObjectGenerator.getBodenz();
              groupscreen[i][j].transform(i*50,j*50,0);
              eng.add(groupscreen[i][j]);
            }
            if (screen[i][j]==10){
              groupscreen[i][j]=ObjectGenerator.getSteinz();
              groupscreen[i][j].transform(i*50,j*50,0);
              eng.add(groupscreen[i][j]);
              groupscreenb[i][j]=ObjectGenerator.getBoden();
              groupscreenb[i][j].transform(i*50,j*50,0);
              eng.add(groupscreenb[i][j]);
            }
          }
        }
    }
}


/**
 * Moves the ball by one whole tile unless the target cell holds code 1 or 2, sets the camera to
 * the new position, waits with Thread.yield until wall is false (setWallOff), and then moves the
 * model by the distance travelled.
 */
public void keyPressedb(int code){
  if (code==-4){
    double startplayer=xpos;
    // At xpos=1450, xpos first becomes 1500; the bounds test then fails, so the result stays 1500.
    if (xpos==1450){
      xpos+=50;
    }
    // The target column is (xpos+50)/50; for example xpos=100 checks column 3.
    if ((xpos+50<1500)&&(ypos>=0)&&(ypos<900))
      if ((screen[(xpos+50)/50][ypos/50]!=1)&&(screen[(xpos+50)/50][ypos/50]!=2))
        xpos+=50;
    camerapos.x=xpos;
    while(wall==true)
      try{
        Thread.yield();
      }catch(Exception e){}
    player.transform(xpos-startplayer,0,0);
    }
  if (code==-3){
    double startplayer=xpos;
    // At xpos=0 the position becomes -50, and the bounds test then skips the normal step.
    if (xpos==0){
      xpos-=50;
    }
    if ((xpos-50>=0)&&(ypos>=0)&&(ypos<900))
      if ((screen[(xpos-50)/50][ypos/50]!=1)&&(screen[(xpos-50)/50][ypos/50]!=2))
        xpos-=50;
    camerapos.x=xpos;
    while(wall==true)
      try{
        Thread.yield();
      }catch(Exception e){}
    player.transform(xpos-startplayer,0,0);
    }
  if (code==-2){
    double startplayer=ypos;
    // Same edge rule for y: 850 becomes 900.
    if (ypos==850){
      ypos+=50;
    }
    if ((ypos+50<900)&&(xpos>=0)&&(xpos<1500))
      if ((screen[xpos/50][(ypos+50)/50]!=1)&&(screen[xpos/50][(ypos+50)/50]!=2))
        ypos+=50;
    camerapos.y=ypos;
    while(wall==true)
      try{Thread.yield();
      }catch(Exception e){}
    player.transform(0,ypos-startplayer,0);
    }
  if (code==-1){
    double startplayer=ypos;
    if (ypos==0){
      ypos-=50;
    }
    if ((ypos-50>=0)&&(xpos>=0)&&(xpos<1500))
      if ((screen[xpos/50][(ypos-50)/50]!=1)&&(screen[xpos/50][(ypos-50)/50]!=2))
        ypos-=50;
    camerapos.y=ypos;
    while(wall==true)
      try{Thread.yield();
      }catch(Exception e){}
    player.transform(0,ypos-startplayer,0);
    }
}

/**
 * Surrounds the grid with hard stone over floor: two rows of 32 cells at y=-50 and y=900, from
 * x=-50 to 1500, and two columns of 18 cells at x=-50 and x=1500. Then each cell gets the models
 * for its code. Plain floors are not stored, because nothing changes them later.
 */
public void build(){
  for (int i=0;i<32;i++){
    Group stein=ObjectGenerator.getHardStone();
    stein.transform(i*50-50,-50,0);
    eng.add(stein);
    Group boden=ObjectGenerator.getBoden();
    boden.transform(i*50-50,-50,0);
    eng.add(boden);
    stein=ObjectGenerator.getHardStone();
    stein.transform(i*50-50,900,0);
    eng.add(stein);
    boden=ObjectGenerator.getBoden();
    boden.transform(i*50-50,900,0);
    eng.add(boden);
  }
  for (int j=0;j<18;j++){
    Group stein=ObjectGenerator.getHardStone();
    stein.transform(-50,j*50,0);
    eng.add(stein);
    Group boden=ObjectGenerator.getBoden();
    boden.transform(-50,j*50,0);
    eng.add(boden);
    stein=ObjectGenerator.getHardStone();
    stein.transform(1500,j*50,0);
    eng.add(stein);
    boden=ObjectGenerator.getBoden();
    boden.transform(1500,j*50,0);
    eng.add(boden);
  }
  for (int i=0;i<30;i++)
    for (int j=0;j<18;j++){
      int i2=i,j2=j;
      if ((i2>=0)&&(j2>=0)&&(i2<30)&&(j2<18)){
        // Codes 0, 6 and 13 all produce plain floor.
        if ((screen[i2][j2]==0)||(screen[i2][j2]==6)||(screen[i2][j2]==13)){
          Group boden=ObjectGenerator.getBoden();
          boden.transform(i*50,j*50,0);
          eng.add(boden);
        }
        if ((screen[i2][j2]>=1)&&(screen[i2][j2]<=4)){
          groupscreen[i2][j2]=ObjectGenerator.getArrow();
          groupscreen[i2][j2].transform(-25,-25,0);
          // Rotation angle -(code-2)·π/2: code 1 turns +π/2, code 2 is not turned, code 3 turns
          // -π/2, and code 4 turns -π.
          groupscreen[i2][j2].rotLeft(-(screen[i2][j2]-2)*Math.PI/2);
          groupscreen[i2][j2].transform(i*50+25,j*50+25,0);
          eng.add(groupscreen[i2][j2]);
        }
        if (screen[i2][j2]==5){
          groupscreen[i2][j2]=ObjectGenerator.getLoch();
          groupscreen[i2][j2].transform(i*50,j*50,0);
          eng.add(groupscreen[i2][j2]);
        }
        if (screen[i2][j2]==7){
          groupscreen[i2][j2]=ObjectGenerator.getStein();
          groupscreen[i2][j2].transform(i*50,j*50,0);
          Group boden=ObjectGenerator.getBoden();
          boden.transform(i*50,j*50,0);
          eng.add(groupscreen[i2][j2]);
          eng.add(boden);
        }
        if (screen[i2][j2]==8){
          groupscreen[i2][j2]=ObjectGenerator.getLochz();
          groupscreen[i2][j2].transform(i*50,j*50,0);
          eng.add(groupscreen[i2][j2]);
        }
        if (screen[i2][j2]==9){
          groupscreen[i2][j2]=ObjectGenerator.getBodenz();
          groupscreen[i2][j2].transform(i*50,j*50,0);
          eng.add(groupscreen[i2][j2]);
        }
        if (screen[i2][j2]==10){
          groupscreen[i2][j2]=ObjectGenerator.getSteinz();
          groupscreen[i2][j2].transform(i*50,j*50,0);
          eng.add(groupscreen[i2][j2]);
          groupscreenb[i2][j2]=ObjectGenerator.getBoden();
          groupscreenb[i2][j2].transform(i*50,j*50,0);
          eng.add(groupscreenb[i2][j2]);
        }
        if (screen[i2][j2]==11){
          groupscreen[i2][j2]=ObjectGenerator.getZufall();
          groupscreen[i2][j2].transform(i*50,j*50,0);
          Group boden=ObjectGenerator.getBoden();
          boden.transform(i*50,j*50,0);
          eng.add(groupscreen[i2][j2]);
          eng.add(boden);
        }
        if (screen[i2][j2]==12){
          Group boden=ObjectGenerator.getBoden();
          boden.transform(i*50,j*50,0);
          eng.add(boden);
          groupscreen[i2][j2]=ObjectGenerator.getFahne();
          groupscreen[i2][j2].transform(i*50,j*50,0);
          eng.add(groupscreen[i2][j2]);
        }
        if (screen[i2][j2]==14){
          groupscreen[i2][j2]=ObjectGenerator.getWahl();
          groupscreen[i2][j2].transform(i*50,j*50,0);
          eng.add(groupscreen[i2][j2]);
        }
        // Fixed arrows 15..18 are turned relative to 16. step treats them like 1..4, but
        // keyPressed never rotates them.
        if ((screen[i2][j2]>=15)&&(screen[i2][j2]<=18)){
          groupscreen[i2][j2]=ObjectGenerator.getFestArrow();
          groupscreen[i2][j2].transform(-25,-25,0);
          groupscreen[i2][j2].rotLeft(-(screen[i2][j2]-16)*Math.PI/2);
          groupscreen[i2][j2].transform(i*50+25,j*50+25,0);
          eng.add(groupscreen[i2][j2]);
        }

      }
    }
}

/**
 * Moves the ball by its drift and tests the cell holding its centre, (xpos+25)/50. For example
 * xpos=130 gives column 3.
 */
public void step(){
  boolean hit=false;
  xpos+=xdrift;ypos+=ydrift;
  player.transform(xdrift,ydrift,0);
  camerapos.x=xpos;
  camerapos.y=ypos;
  int x=(xpos+25)/50,y=(ypos+25)/50;
  if ((x>=0)&&(x<30)&&(y>=0)&&(y<18)){
    // Setting the cell to 0 makes each treasure count only once.
    if (screen[x][y]==12){
      screen[x][y]=0;
      treasures--;
      if (player2==false) ol.statusp1="player 1 must collect: "+treasures+" ";
      else ol.statusp2="player 2 must collect: "+treasures+" ";
      eng.remove(groupscreen[x][y]);
    }
    // Stone tiles 7 and 10 reverse both drift components.
    if ((screen[x][y]==7)||(screen[x][y]==10)){
      ydrift=-ydrift;xdrift=-xdrift;
    }
    if (screen[x][y]==5) hit=true;
    if (screen[x][y]==8) hit=true;
    if (screen[x][y]==11){
      // Each value falls in -10..9. A pass that ends with the ball still on tile 11 draws new
      // values.
      xdrift=(int)(Math.random()*20)-10;
      ydrift=(int)(Math.random()*20)-10;
    }
    // Arrow codes set a fixed drift: 1 and 15 left, 2 and 16 down, 3 and 17 right, 4 and 18 up.
    if ((screen[x][y]==1)||(screen[x][y]==15)){xdrift=-5;ydrift=0;}
    if ((screen[x][y]==2)||(screen[x][y]==16)){xdrift=0;ydrift=5;}
    if ((screen[x][y]==3)||(screen[x][y]==17)){xdrift=5;ydrift=0;}
    if ((screen[x][y]==4)||(screen[x][y]==18)){xdrift=0;ydrift=-5;}
    if (screen[x][y]==14){
    seldir=true;
    }else seldir=false;
  }
  // At the world bounds the drift reverses; y is tested against -25..875.
  if ((xpos<0)||(xpos>=1500)){xdrift=-xdrift;}
  if ((ypos<0-25)||(ypos>=900-25)){ydrift=-ydrift;}
  // Finishing stops the loop after this pass has rendered.
  if ((treasures==0)&&(endfirst==true)){
    endfirst=false;
    if (player2==false) ol.statusp1="player 1 completed level. ";
    else ol.statusp2="player 2 completed level. ";
    running=false;
  }
  if (hit==true){
    lifes--;
    if (lifes<=0){
      running=false;
      if (endfirst==true){
        endfirst=false;
        if (player2==false) ol.statusp1="player 1 lost (lifes=0). ";
        else ol.statusp2="player 2 lost (lifes=0). ";
      }
    }else{
      // The model is moved by the difference back to the start, because transform is relative. The
      // ball then waits for a new first key.
      player.transform(xstart-xpos,ystart-ypos,0);
      if (player2==false) ol.statusp1="player 1 lifes: "+(lifes)+" ";
      else ol.statusp2="player 2 lifes: "+(lifes)+" ";
      xpos=xstart;ypos=ystart;
      xdrift=0;ydrift=0;
      startd=true;
    }
  }

}

}
