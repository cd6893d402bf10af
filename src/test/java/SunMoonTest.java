/*
 * Compares Sun, Moon and Ketu positions for the same days seen from two windows, and checks their
 * order across a quadrant edge, reducing each angle to total minutes first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class SunMoonTest {
  private RecordingPatithin p;

  /**
   * Counts r as 30 degrees, a as degrees and l as minutes: r=1, a=2, l=3 gives (30+2)*60+3 = 1923.
   */
  private static long Minutes(Patithin.Angle a) {
    return (a.r * 30 + a.a) * 60 + a.l;
  }

  @After
  public void Close() throws Exception {
    RecordingPatithin.OnEdt(() -> p.dispose());
  }

  @Test
  public void SunMoonAndKetuAreTheSameAcrossTheStartOfAYearAfterKam207() throws Exception {
    p = RecordingPatithin.Open();
    p.Show(1860, 365);
    Patithin.Rec15[] c = p.columns;
    Patithin.Angle[] ketu = p.planets[8];
    p.Show(1861, 3); // columns 0 to 10 are 1860 days 355 to 365, columns 4 to 14 above
    for (int k = 0; k <= 10; k++) {
      assertEquals(Minutes(c[k + 4].sunAngle), Minutes(p.columns[k].sunAngle));
      assertEquals(Minutes(c[k + 4].moonAngle), Minutes(p.columns[k].moonAngle));
      // planets carries an extra leading entry for the day before column 0, so the Ketu indices
      // run one above the column indices.
      assertEquals(Minutes(ketu[k + 5]), Minutes(p.planets[8][k + 1]));
    }
  }

  @Test
  public void SunAndMoonOnAQuadrantEdgeLieBetweenTheirNeighbours() throws Exception {
    p = RecordingPatithin.Open();
    p.Show(1001, 173); // columns 12 to 14 are days 171 to 173; 172 is the Sun's edge
    Patithin.Rec15[] c = p.columns;
    long sun = Minutes(c[13].sunAngle);
    assertTrue(Minutes(c[12].sunAngle) < sun);
    assertTrue(sun < Minutes(c[14].sunAngle));

    p.Show(1041, 227); // day 226 is the Moon's edge
    c = p.columns;
    long moon = Minutes(c[13].moonAngle);
    assertTrue(Minutes(c[12].moonAngle) < moon);
    assertTrue(moon < Minutes(c[14].moonAngle));
  }
}
