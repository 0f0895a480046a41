/*
 * Starts the program and expects the key mapper to show while the level list is hidden; once the
 * mapper closes, the list's items must equal the lines of levs.ini.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.List;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

public class StartTest {
  Program program=new Program();

  @After
  public void close(){
    program.close();
  }

  @Test
  public void showsTheKeyMapperFirstThenTheLevelsOfLevsIni() throws Exception{
    Program.waitFor(()->program.mapper().isShowing());
    assertFalse(program.levels().isVisible());
    program.closeMapper();
    assertFalse(program.mapper().isVisible());
    String levs=new String(Program.level("levs.ini"));
    assertEquals(Arrays.asList(levs.split("\n")),Arrays.asList(((List)program.get("l")).getItems()));
  }
}
