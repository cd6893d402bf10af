import javax.swing.JFrame;

/**
 * The about window that Patithin declares. It has no contents yet.
 */
public class AboutBox extends JFrame {
}
