package oracle.jdevimpl.esdk;

/**
 * The only switch here, viewing the JOT structure, is never turned off.
 */
public class JOTTrackerAddin
{
  /* Whether viewing the JOT structure is enabled; always true.
  */
  protected boolean enableViewJotStructure() 
  { 
    return true;
  }

}
