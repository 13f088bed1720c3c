package oracle.jdevimpl.esdk;

import oracle.jdevimpl.jot.JotTrackerAddin;

/**
 * The only switch here, viewing the JOT structure, is never turned off.
 */
public class JOTTrackerAddin extends JotTrackerAddin
{
  /* Whether viewing the JOT structure is enabled; always true.
  */
  protected boolean enableViewJotStructure() 
  { 
    return true;
  }

}
