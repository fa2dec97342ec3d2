/*
 * Runs the MagneticMaterials sketch once for the whole class and checks its menu, field box,
 * temperature slider, material pages and credits by posting mouse events and reading its pixels
 * and fields. Each read goes through onFrame, which queues a supplier that post runs on the
 * animation thread after a frame is drawn, so the test thread blocks until that frame exists.
 * mouse waits two frames after each event, and click and drag are built from it. Tests share one
 * running sketch, and backToTheMenu returns it to the menu before each one.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import processing.core.PApplet;
import processing.event.MouseEvent;
import traer.physics.Particle;

/**
 * Runs the real sketch, as main() does, and drives it with mouse events on its own animation
 * thread. Coordinates are the sketch's pixels.
 */
public class MagneticMaterialsTest {
  /**
   * Created once in start and shared by every test, so each test inherits whatever state the
   * previous one left.
   */
  static MagneticMaterials sketch;
  /**
   * Filled on the test thread and drained on the animation thread, hence a concurrent queue.
   */
  static final ConcurrentLinkedQueue<Runnable> afterDraw = new ConcurrentLinkedQueue<>();

  /** Registered with the sketch: runs one of the test's reads right after each frame is drawn. */
  public void post() {
    // Only one read runs per frame, so reads queued together complete on successive frames.
    Runnable read = afterDraw.poll();
    if (read != null) read.run();
  }

  static <T> T onFrame(Supplier<T> read) {
    CompletableFuture<T> result = new CompletableFuture<>();
    // If read.get throws, the future is never completed and the wait below ends in the timeout
    // instead.
    afterDraw.add(() -> result.complete(read.get()));
    try {
      // The timeout turns a stalled or crashed sketch into a test failure rather than a hang.
      return result.get(20, TimeUnit.SECONDS);
    } catch (Exception e) {
      throw new AssertionError("the sketch drew no frame", e);
    }
  }

  /**
   * Each empty read waits for one post call, so at least n frames are drawn before this returns.
   */
  static void frames(int n) {
    for (int i = 0; i < n; i++) onFrame(() -> null);
  }

  static void mouse(int action, int x, int y) {
    // The two frames after the event let the sketch handle it and redraw before the next read or
    // event.
    sketch.postEvent(new MouseEvent(null, System.currentTimeMillis(), action, 0, x, y, PApplet.LEFT, 1));
    frames(2);
  }

  static void click(int x, int y) {
    mouse(MouseEvent.MOVE, x, y);
    mouse(MouseEvent.PRESS, x, y);
    mouse(MouseEvent.RELEASE, x, y);
  }

  static void drag(int x0, int y0, int x1, int y1) {
    mouse(MouseEvent.MOVE, x0, y0);
    mouse(MouseEvent.PRESS, x0, y0);
    mouse(MouseEvent.DRAG, x1, y1);
    mouse(MouseEvent.RELEASE, x1, y1);
  }

  /**
   * 765 is 3 × 255, so white gives 0 and black 765; a mid grey 0x808080 gives 765 − 3 × 128 = 381.
   */
  static int darkness(int c) {
    return 765 - ((c >> 16) & 255) - ((c >> 8) & 255) - (c & 255);
  }

  /** Summed darkness of a screen rectangle. */
  static int ink(int x0, int y0, int x1, int y1) {
    return onFrame(() -> {
      int sum = 0;
      // The bounds are half-open, so ink(230, 50, 380, 200) sums exactly 150 × 150 pixels.
      for (int x = x0; x < x1; x++) for (int y = y0; y < y1; y++) sum += darkness(sketch.get(x, y));
      return sum;
    });
  }

  /**
   * How much darker the right side of each atom on a menu panel is than its left side: positive
   * when the arrow heads point right, negative when they point left.
   */
  static int tilt(int panelY) {
    return onFrame(() -> {
      int sum = 0;
      for (Particle[] row : sketch.particles) {
        for (Particle p : row) {
          // Particle positions are relative to the panel origin at x 230 and y panelY; the loops
          // compare 6 columns on each side across 9 rows.
          int x = Math.round(230 + p.position().x()), y = Math.round(panelY + p.position().y());
          for (int d = 1; d <= 6; d++) {
            for (int dy = -4; dy <= 4; dy++) {
              sum += darkness(sketch.get(x + d, y + dy)) - darkness(sketch.get(x - d, y + dy));
            }
          }
        }
      }
      return sum;
    });
  }

  static void setTemperature(int sliderX) {
    // The tests read T as 120 at x 415, 258.5 at x 430 and 1320 at x 545.
    drag(415, 355, sliderX, 355);
  }

  /** Field pointing right, then a press near the centre: the paramagnets snap the strength to 0. */
  static void zeroFieldPointingRight() {
    // The first click sets the field to angle 0; the second lands 1 px from the box centre, which
    // leaves the angle but gives strength 0.
    click(540, 240);
    click(481, 240);
  }

  @BeforeAll
  static void start() {
    sketch = new MagneticMaterials();
    // post is called after each frame is drawn, which is what lets onFrame read finished frames.
    sketch.registerMethod("post", new MagneticMaterialsTest());
    PApplet.runSketch(new String[] {"--bgcolor=#FFFFFF", "MagneticMaterials"}, sketch);
    // Blocks until the animation thread has drawn, so no test starts before the window is live.
    frames(3);
  }

  @BeforeEach
  void backToTheMenu() {
    // The button at 555, 625 toggles the credits; 515, 525 is the back button of a material page.
    if (onFrame(() -> sketch.credito.showCred)) click(555, 625);
    if (onFrame(() -> sketch.step) == 1) click(515, 525);
    // Parks the pointer in an empty corner so no hover effect, such as the Curie label's text,
    // stays on.
    mouse(MouseEvent.MOVE, 590, 600);
  }

  @Test
  void startsOnTheMenuWithThreeAnimatedLattices() {
    assertEquals(0, (int) onFrame(() -> sketch.step));
    assertEquals(600, sketch.width);
    assertEquals(650, sketch.height);
    for (int panelY : new int[] {50, 197, 345}) {
      assertTrue(ink(230, panelY, 380, panelY + 150) > 50000, "lattice at y " + panelY);
    }
    float x = onFrame(() -> sketch.particles[2][3].position().x());
    frames(3);
    assertNotEquals(x, onFrame(() -> sketch.particles[2][3].position().x()), "the lattice moves");
    assertTrue(ink(150, 10, 450, 45) > 10000, "title");
    assertTrue(ink(410, 170, 550, 310) > 0, "field box");
    assertTrue(ink(410, 350, 550, 360) > 10000, "temperature slider");
  }

  @Test
  void fieldBoxSetsStrengthAndDirectionAndTheAtomsAnswer() {
    mouse(MouseEvent.MOVE, 540, 240);
    mouse(MouseEvent.PRESS, 540, 240);
    // The readings put the box centre at 480, 240: 60 px to the right gives 16.8, i.e. 0.28 per
    // pixel.
    assertEquals(16.8f, onFrame(() -> sketch.mod), 0.01f);
    assertEquals(0f, onFrame(() -> sketch.angle), 1e-6f);
    mouse(MouseEvent.DRAG, 480, 180);
    assertEquals(-PApplet.HALF_PI, onFrame(() -> sketch.angle), 1e-6f);
    mouse(MouseEvent.DRAG, 549, 309);
    // 549, 309 is 69 px right and 69 px down, so the angle is π/4; the strength stops at 19.6 = 70
    // × 0.28, not at the distance of about 97.6 px.
    assertEquals(19.6f, onFrame(() -> sketch.mod), 0.01f, "capped at the box edge");
    assertEquals(PApplet.QUARTER_PI, onFrame(() -> sketch.angle), 1e-6f);
    mouse(MouseEvent.RELEASE, 549, 309);
    assertTrue(ink(510, 270, 540, 300) > 3000, "the big arrow shows the field");

    click(540, 240);
    assertTrue(tilt(50) < 0, "diamagnetic atoms point against the field");
    assertTrue(tilt(197) > 0, "paramagnetic atoms point along it");
    assertTrue(tilt(345) > 0, "ferromagnetic atoms point along it");

    // 2 px right and 1 px below the centre.
    click(482, 241);
    assertEquals(0f, onFrame(() -> sketch.angle), 1e-6f, "a press near the centre keeps the angle");
  }

  @Test
  void sliderSetsTheTemperatureAndItsLabel() {
    setTemperature(415);
    assertEquals(120f, onFrame(() -> sketch.T), 0.5f);
    int low = ink(505, 331, 580, 348);
    setTemperature(430);
    assertEquals(258.5f, onFrame(() -> sketch.T), 0.5f);
    assertEquals(low, ink(505, 331, 580, 348), "Baixa below 400 K");
    setTemperature(480);
    int medium = ink(505, 331, 580, 348);
    assertNotEquals(low, medium, "Média from 400 K");
    setTemperature(545);
    assertEquals(1320f, onFrame(() -> sketch.T), 0.5f);
    int high = ink(505, 331, 580, 348);
    assertTrue(high < low, "Alta alone from 900 K, a shorter word than Baixa or Média");

    // Every row of the lattice gets its thermal kicks, the top one too.
    double[] sumSquares = new double[6];
    // Squared vertical velocities are summed per row over 128 frames; the top row must reach at
    // least half the mean of the other five.
    for (int f = 0; f < 128; f++) {
      double[] vy = onFrame(() -> {
        double[] rows = new double[6];
        for (int i = 0; i < 6; i++) {
          for (Particle p : sketch.particles[i]) rows[i] += p.velocity().y() * p.velocity().y();
        }
        return rows;
      });
      for (int i = 0; i < 6; i++) sumSquares[i] += vy[i];
    }
    double others = (sumSquares[1] + sumSquares[2] + sumSquares[3] + sumSquares[4] + sumSquares[5]) / 5;
    assertTrue(sumSquares[0] > 0.5 * others, "the top row moves like the others");
  }

  @Test
  void ferromagnetKeepsItsOrderOnlyBelowTc() {
    // 514 is the last slider x with T below Tc and 515 the first at or above it.
    setTemperature(514);
    assertTrue(onFrame(() -> sketch.T) < sketch.Tc);
    zeroFieldPointingRight();
    assertEquals(0f, onFrame(() -> sketch.mod));
    int ordered = tilt(345);
    assertTrue(ordered > 0, "below Tc the atoms hold the field's direction");
    setTemperature(515);
    assertTrue(onFrame(() -> sketch.T) >= sketch.Tc);
    // Without the field, order that survives below Tc must drop to less than half at Tc.
    assertTrue(Math.abs(tilt(345)) < ordered / 2, "at Tc they turn paramagnetic");
  }

  @Test
  void curieLabelExplainsItselfOnHover() {
    // Hovering at 511, 387 must add more than 5000 of darkness in the box below the label.
    int away = ink(432, 396, 590, 470);
    mouse(MouseEvent.MOVE, 511, 387);
    assertTrue(ink(432, 396, 590, 470) > away + 5000);
  }

  @Test
  void clickOnAPanelOpensItsMaterial() {
    // Vertical centres of the three menu panels; x 210 is just left of each lattice.
    int[] panelY = {124, 272, 421};
    for (int m = 0; m < 3; m++) {
      backToTheMenu();
      click(210, panelY[m]);
      assertEquals(1, (int) onFrame(() -> sketch.step));
      assertEquals(m, (int) onFrame(() -> sketch.MagMat));
      // Row 4 + m of polyExplain holds the text each material opens with.
      assertEquals(sketch.polyExplain[4 + m][0], onFrame(() -> sketch.showText.texto));
    }
    int grey = onFrame(() -> sketch.get(20, 20));
    assertTrue(darkness(grey) > 100, "grey backdrop");
    assertTrue(ink(80, 70, 380, 100) > 10000, "material title");
    assertTrue(ink(120, 95, 340, 315) > 50000, "enlarged lattice");
    assertTrue(ink(75, 325, 365, 515) > 50000, "long text");
  }

  @Test
  void textScrollbarMovesTheLongText() {
    click(210, 421);
    assertEquals(0f, onFrame(() -> sketch.showText.yOffset), 2f, "opens at the top");
    int top = ink(75, 325, 365, 515);
    drag(374, 395, 374, 520);
    // Dragging the scrollbar thumb from y 395 to 520 scrolls the text to its end at an offset of
    // −1010.
    assertEquals(-1010f, onFrame(() -> sketch.showText.yOffset), 0.5f);
    assertNotEquals(top, ink(75, 325, 365, 515));
    click(515, 525);
    // Leaving and reopening the same material resets the offset.
    click(210, 421);
    assertEquals(0f, onFrame(() -> sketch.showText.yOffset), 2f, "reopens at the top");
  }

  @Test
  void backReturnsToTheMenuAndDoesNothingThere() {
    click(210, 272);
    click(515, 525);
    assertEquals(0, (int) onFrame(() -> sketch.step));
    click(515, 525);
    assertEquals(0, (int) onFrame(() -> sketch.step));
    // The back click on the menu changes nothing, so MagMat still holds the last material opened.
    assertEquals(1, (int) onFrame(() -> sketch.MagMat));
  }

  @Test
  void creditsOpenTurnPagesBlockTheMaterialsAndHide() {
    int closed = ink(60, 100, 540, 300);
    click(555, 625);
    assertTrue(onFrame(() -> sketch.credito.showCred));
    assertTrue(ink(60, 100, 540, 300) > closed, "the credits show");
    // The same spot toggles mais each time it is clicked.
    click(180, 235);
    assertTrue(onFrame(() -> sketch.credito.mais));
    click(180, 235);
    assertFalse(onFrame(() -> sketch.credito.mais));
    // With the credits shown, a click on the first panel must not open a material.
    click(210, 124);
    assertEquals(0, (int) onFrame(() -> sketch.step), "no material opens under the credits");
    click(555, 625);
    assertFalse(onFrame(() -> sketch.credito.showCred));
  }
}
