import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Arrow keys step the year inside an era. Holding Shift steps the era instead. Each change
 * repaints the window.
 */
class YearKeyListener extends KeyAdapter {
    final Patithin outer;

    YearKeyListener(Patithin patithin) {
        super();
        outer = patithin;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.isShiftDown()) {
            // change era
            if (e.getKeyCode() == KeyEvent.VK_UP) {
                outer.era += 1;
                // A year value of 365 is only valid when yearTable[3] has bissext set. Otherwise
                // the year rolls over to 0 and the era moves up one more.
                if ((outer.year == 365) && !outer.yearTable[3].bissext) {
                    outer.year = 0;
                    outer.era += 1;
                }
                // The era is kept between 1000 and 2000. The limit is checked after the rollover,
                // so it caps both steps.
                if (outer.era > 2000) {
                    outer.era = 2000;
                }
                outer.repaint();
            } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                outer.era -= 1;
                if ((outer.year == 365) && !outer.yearTable[1].bissext) {
                    outer.year = 0;
                    outer.era += 1;
                }
                if (outer.era < 1000) {
                    outer.era = 1000;
                }
                outer.repaint();
            }
        } else {
            if (e.getKeyCode() == KeyEvent.VK_UP) {
                outer.year += 1;
                // The year runs 0 to 364, or 0 to 365 when yearTable[2] has bissext set. Stepping
                // past the end wraps to 0 in the next era.
                if (outer.year == 365 && !outer.yearTable[2].bissext) {
                    outer.year = 0;
                    outer.era = outer.era + 1;
                }
                if (outer.year == 366 && outer.yearTable[2].bissext) {
                    outer.year = 0;
                    outer.era = outer.era + 1;
                }
                outer.repaint();
            } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                outer.year -= 1;
                if (outer.year < 0) {
                    outer.era -= 1;
                    // Stepping down from year 0 goes to the last year of the previous era, and
                    // that length comes from yearTable[1].
                    if (outer.yearTable[1].bissext) {
                        outer.year = 365;
                    } else {
                        outer.year = 364;
                    }
                }
                outer.repaint();
            }
        }
    }
}
