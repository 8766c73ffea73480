package net.belvedor.logo;

/** BioJava's distribution logo, under the name the painter uses. */
public class DistributionLogo extends org.biojava.bio.gui.DistributionLogo
{
}
