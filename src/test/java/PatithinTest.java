/*
 * Checks the window that opens at start and the menu that switches digit display, reading painted
 * numbers through RecordingPatithin. Close sets westernDisplay back to true because it is static,
 * so Thai digits left on by one test would carry into the next.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class PatithinTest {
  private RecordingPatithin p;

  @After
  public void Close() throws Exception {
    RecordingPatithin.OnEdt(() -> p.dispose());
    Patithin.westernDisplay = true;
  }

  @Test
  public void StartOpensTheWindowAndDrawsTheDefaultDate() throws Exception {
    p = RecordingPatithin.Open();
    RecordingPatithin.OnEdt(() -> p.PaintNow());
    assertTrue(p.isShowing());
    assertEquals(1285, p.year);
    assertEquals(15, p.sutin0);
    assertEquals(6, p.Month());
    assertEquals(15, p.Day());
    // The Sun on 30 April 1923: Aries 16 degrees 45 minutes, in the last column.
    assertEquals(Integer.valueOf(0), p.At(0, 14, 0, 0));
    assertEquals(Integer.valueOf(16), p.At(1, 14, 0, 0));
    assertEquals(Integer.valueOf(45), p.At(2, 14, 0, 0));
  }

  @Test
  public void DisplayMenuSwitchesBetweenThaiAndWesternDigits() throws Exception {
    p = RecordingPatithin.Open();
    RecordingPatithin.OnEdt(() -> p.thaiItem.doClick());
    assertFalse(Patithin.westernDisplay);
    RecordingPatithin.OnEdt(() -> p.westernItem.doClick());
    assertTrue(Patithin.westernDisplay);
    assertEquals("\u0E51\u0E52\u0E58\u0E55", Patithin.Int2Thai(1285));
  }
}
