import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Arrow keys step the day inside a year. Holding Shift steps the year instead. Each change
 * repaints the window.
 */
class YearKeyListener extends KeyAdapter {
    final Patithin patithin;

    YearKeyListener(Patithin patithin) {
        this.patithin = patithin;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.isShiftDown()) {
            // change year
            if (e.getKeyCode() == KeyEvent.VK_UP) {
                patithin.year += 1;
                // A day value of 365 is only valid when sL[3] has bissext set. Otherwise
                // the day rolls over to 0 and the year moves up one more.
                if ((patithin.sutin0 == 365) && !patithin.sL[3].bissext) {
                    patithin.sutin0 = 0;
                    patithin.year += 1;
                }
                // The year is kept between 1000 and 2000. The limit is checked after the rollover,
                // so it caps both steps.
                if (patithin.year > 2000) {
                    patithin.year = 2000;
                }
                patithin.repaint();
            } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                patithin.year -= 1;
                if ((patithin.sutin0 == 365) && !patithin.sL[1].bissext) {
                    patithin.sutin0 = 0;
                    patithin.year += 1;
                }
                if (patithin.year < 1000) {
                    patithin.year = 1000;
                }
                patithin.repaint();
            }
        } else {
            if (e.getKeyCode() == KeyEvent.VK_UP) {
                patithin.sutin0 += 1;
                // The day runs 0 to 364, or 0 to 365 when sL[2] has bissext set. Stepping
                // past the end wraps to 0 in the next year, except past the end of year 2000.
                if (patithin.sutin0 == 365 && !patithin.sL[2].bissext) {
                    patithin.sutin0 = 0;
                    patithin.year = patithin.year + 1;
                }
                if (patithin.sutin0 == 366 && patithin.sL[2].bissext) {
                    patithin.sutin0 = 0;
                    patithin.year = patithin.year + 1;
                }
                if (patithin.year > 2000) {
                    patithin.year = 2000;
                    patithin.sutin0 = patithin.sL[2].bissext ? 365 : 364;
                }
                patithin.repaint();
            } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                patithin.sutin0 -= 1;
                if (patithin.sutin0 < 0) {
                    patithin.year -= 1;
                    // Stepping down from day 0 goes to the last day of the previous year, and
                    // that length comes from sL[1]. Year 1000 stays at day 0.
                    if (patithin.sL[1].bissext) {
                        patithin.sutin0 = 365;
                    } else {
                        patithin.sutin0 = 364;
                    }
                    if (patithin.year < 1000) {
                        patithin.year = 1000;
                        patithin.sutin0 = 0;
                    }
                }
                patithin.repaint();
            }
        }
    }
}
