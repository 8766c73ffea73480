package net.belvedor.logo;

import java.util.Iterator;

import org.biojava.bio.seq.DNATools;
import org.biojava.bio.symbol.IllegalSymbolException;
import org.biojava.bio.symbol.Symbol;

/** BioJava's DNA colours, with black outlines or with each base edged in its own fill colour. */
public class DNAStyle extends org.biojava.bio.gui.DNAStyle
{
  public DNAStyle(boolean outline) throws IllegalSymbolException
  {
    if (!outline) {
      for (Iterator<?> i = DNATools.getDNA().iterator(); i.hasNext();) {
        Symbol s = (Symbol) i.next();
        setOutlinePaint(s, fillPaint(s));
      }
    }
  }
}
