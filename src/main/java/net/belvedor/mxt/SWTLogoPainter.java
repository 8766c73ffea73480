/*
 * Renders a sequence logo for a weight matrix into an AWT image, one column at a time, then
 * converts it to an SWT image through an in-memory PNG. Images are cached per matrix, so repeated
 * calls return the same SWT image until dispose releases them all.
 */
package net.belvedor.mxt;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.belvedor.logo.DNAStyle;
import net.belvedor.logo.DistributionLogo;

import org.biojava.bio.dp.WeightMatrix;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;

public class SWTLogoPainter
{
  /**
   * Keyed by matrix alone, so on a cache hit the device and size arguments are ignored.
   */
  private Map<WeightMatrix, Image> images = new HashMap<>();

  /**
   * cx is each column's width; w should be at least columns times cx, or the right-hand columns
   * are clipped. Returns null after printing the stack trace if anything fails.
   */
  public Image getImage(Device device, WeightMatrix wm, int cx, int w, int h)
  {
    try {
      if (!images.containsKey(wm)) {
        BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = (Graphics2D) bi.getGraphics();
        g2d.setFont(new Font("Helvetica", Font.PLAIN, 20));
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_ON);
        DistributionLogo dl = new DistributionLogo();
        int columns = wm.columns();
        dl.setSize(cx, h);
        dl.setStyle(new DNAStyle(false));
        for (int c = 0; c < columns; ++c) {
          dl.setDistribution(wm.getColumn(c));
          dl.paintComponent(g2d);
          // Shifts the origin right so the next column is painted beside this one; with cx of 20,
          // column 3 starts at x 60.
          g2d.translate(cx, 0);
        }

        // Convert the AWT image to an SWT image via an in-memory PNG
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ImageIO.write(bi, "png", baos);
        byte[] pngData = baos.toByteArray();

        ImageData[] imageData = new ImageLoader().load(new ByteArrayInputStream(pngData));
        // Only the first frame is used, since a PNG written this way holds a single image.
        Image image = new Image(device, imageData[0]);

        images.put(wm, image);
      }
      
      return images.get(wm);
    } catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  /**
   * SWT images hold native resources that garbage collection does not free, so the owner must call
   * this when finished.
   */
  public void dispose()
  {
    for (Image image : images.values()) {
      image.dispose();
    }
    images.clear();
  }
}
