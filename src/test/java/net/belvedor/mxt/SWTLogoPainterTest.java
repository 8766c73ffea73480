/*
 * Builds a two-column DNA weight matrix from four aligned sites and checks what SWTLogoPainter
 * returns on a real Display; the finally block disposes the Display even when an assertion fails.
 */
package net.belvedor.mxt;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.biojava.bio.alignment.SimpleAlignment;
import org.biojava.bio.dist.DistributionTools;
import org.biojava.bio.dp.SimpleWeightMatrix;
import org.biojava.bio.dp.WeightMatrix;
import org.biojava.bio.seq.DNATools;
import org.biojava.bio.symbol.SymbolList;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

/** Paints a two-column logo through SWTLogoPainter on a real Display. */
public class SWTLogoPainterTest
{
  @Test
  public void paintsEachColumnByItsInformationAndKeepsTheImage() throws Exception
  {
    Map<String, SymbolList> sites = new HashMap<>();
    // Column one holds a, c, g and t once each, so it carries zero information; column two is all
    // a.
    for (String site : new String[] {"aa", "ca", "ga", "ta"}) {
      sites.put(site, DNATools.createDNA(site));
    }
    WeightMatrix wm =
        new SimpleWeightMatrix(DistributionTools.distOverAlignment(new SimpleAlignment(sites)));
    Display display = new Display();
    try {
      SWTLogoPainter painter = new SWTLogoPainter();
      // A zero third argument should give no image.
      assertNull(painter.getImage(display, wm, 20, 0, 40));
      Image image = painter.getImage(display, wm, 20, 40, 40);
      ImageData data = image.getImageData();
      // Column one's pixels, x 2 to 17, must stay fully transparent.
      assertEquals(0, opaquePixels(data, 2, 18));
      assertTrue(opaquePixels(data, 22, 38) > 0);
      // A later call with other arguments returns the same Image object.
      assertSame(image, painter.getImage(display, wm, 10, 80, 20));
    } finally {
      display.dispose();
    }
  }

  private static int opaquePixels(ImageData data, int fromX, int toX)
  {
    int count = 0;
    for (int x = fromX; x < toX; ++x) {
      for (int y = 0; y < data.height; ++y) {
        // Only fully opaque pixels count.
        if (data.getAlpha(x, y) == 255) {
          ++count;
        }
      }
    }
    return count;
  }
}
