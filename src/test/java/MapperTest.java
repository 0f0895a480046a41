import static org.junit.Assert.assertTrue;

import java.awt.Event;
import org.junit.After;
import org.junit.Test;

public class MapperTest {
  Program program=new Program();

  @After
  public void close(){
    program.close();
  }

  // Picks game key i in the mapper's list and presses key there.
  void assign(int i,int key){
    KeyboardMapper km=program.mapper();
    km.l.select(i);
    km.handleEvent(new Event(km.l,0,(key>=1000)?Event.KEY_ACTION:Event.KEY_PRESS,0,0,key,0));
  }

  @Test
  public void appliedKeysReachTheGameKeysTheyWereAssignedTo(){
    // Player 1 up takes s, and player 2 up takes cursor up: the two keys swap.
    assign(1,'s');
    assign(6,Event.UP);
    assign(10,'w');
    program.click(program.mapper(),program.mapper().apply);
    program.open("level1.lev");
    program.press('s');
    assertTrue(program.game(2).startd);
    Program.waitFor(()->program.game(1).ydrift==-5);
    program.press(Event.UP);
    Program.waitFor(()->program.game(2).ydrift==-5);
    program.press('w');
    Program.waitFor(()->!program.game(2).moveplayer);
    // A key assigned to none still reaches its own game key: the arrows of player 1 turn.
    program.press(Event.RIGHT);
    Program.waitFor(()->program.game(1).screen[26][12]==4);
  }

  @Test
  public void closeWithoutApplyLeavesTheKeysAsTheyWere() throws Exception{
    assign(1,'w');
    program.open("level1.lev");
    program.press('w');
    Thread.sleep(300);
    assertTrue(program.game(1).startd);
    program.press(Event.UP);
    Program.waitFor(()->program.game(1).ydrift==-5);
  }
}
