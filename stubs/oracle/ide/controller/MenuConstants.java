// Stand-in for the host IDE's API: menu sections.
package oracle.ide.controller;

public interface MenuConstants {
  float SECTION_HELP_GENERAL_HELP = 1.0f;
  float SECTION_RUN_CTXT_MENU = 2.0f;
}
