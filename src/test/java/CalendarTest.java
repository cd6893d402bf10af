/*
 * Runs each check on the Swing event thread: a test opens a RecordingPatithin, sets a year and day
 * through Show or simulated keys, then reads the digits painted in the date box or the fields
 * holding year, day and weekday.
 */
import static org.junit.Assert.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.After;
import org.junit.Test;

public class CalendarTest {
  private RecordingPatithin p;

  @After
  public void Close() throws Exception {
    RecordingPatithin.OnEdt(() -> p.dispose());
  }

  /**
   * Show repaints before the reads, so Month and Day reflect this year and day; each failure
   * message names the case, such as "1386 day 36 month".
   */
  private void AssertDate(long year, long sutin0, int month, int day) throws Exception {
    p.Show(year, sutin0);
    assertEquals(year + " day " + sutin0 + " month", month, p.Month());
    assertEquals(year + " day " + sutin0 + " day", day, p.Day());
  }

  @Test
  public void DateBoxShowsTheThaiDate() throws Exception {
    p = RecordingPatithin.Open();
    AssertDate(1386, 36, 6, 15);   // Visakha Bucha, 22 May 2024
    AssertDate(1385, 107, 88, 15); // Asalha Bucha, 1 August 2023, a year with two eighth months
    AssertDate(1386, 243, 1, 15);  // 15 December 2024, an A year
    AssertDate(1300, 15, 6, 1);    // first day of a month
  }

  /**
   * Hands a synthetic press straight to every registered key listener instead of queueing an
   * event, then repaints so the columns match the new state.
   */
  private void Press(int keyCode, int modifiers) throws Exception {
    RecordingPatithin.OnEdt(() -> {
      for (KeyListener l : p.getKeyListeners()) {
        l.keyPressed(new KeyEvent(p, KeyEvent.KEY_PRESSED, 0, modifiers, keyCode,
            KeyEvent.CHAR_UNDEFINED));
      }
      p.PaintNow();
    });
  }

  private void AssertAt(long year, long sutin0) {
    assertEquals(year, p.year);
    assertEquals(sutin0, p.sutin0);
  }

  @Test
  public void KeysStepTheDayAcrossA366DayYearAndClampTheYear() throws Exception {
    p = RecordingPatithin.Open();
    p.Show(1381, 364);
    // Day 364 steps to 365 and only then wraps to day 0 of 1382, so 1381 has 366 days.
    Press(KeyEvent.VK_UP, 0);
    AssertAt(1381, 365);
    Press(KeyEvent.VK_UP, 0);
    AssertAt(1382, 0);
    Press(KeyEvent.VK_DOWN, 0);
    AssertAt(1381, 365);

    p.Show(2000, 15);
    // With Shift held, up at 2000 and down at 1000 leave both year and day unchanged.
    Press(KeyEvent.VK_UP, InputEvent.SHIFT_DOWN_MASK);
    AssertAt(2000, 15);
    p.Show(1000, 15);
    Press(KeyEvent.VK_DOWN, InputEvent.SHIFT_DOWN_MASK);
    AssertAt(1000, 15);
  }

  @Test
  public void WeekdayRowFollowsTheYear() throws Exception {
    p = RecordingPatithin.Open();
    p.Show(1386, 0); // 16 April 2024, a Tuesday: Mars
    // Column 14 is the shown day; weekday plus one, mod 7, gives 2 for a Tuesday and 1 for a
    // Monday.
    assertEquals(2, (p.columns[14].weekday + 1) % 7);
    p.Show(1285, 15); // 30 April 1923, a Monday: the Moon
    assertEquals(1, (p.columns[14].weekday + 1) % 7);
  }
}
