<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns a legacy jdev-ext.xml (root "extensions", in any namespace) into an extension.xml. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns="http://jcp.org/jsr/198/extension-manifest">
  <xsl:output method="xml" indent="yes" encoding="UTF-8"/>

  <xsl:template match="/*[local-name()='extensions']">
    <xsl:variable name="addins"
                  select="*[local-name()='feature']/*[local-name()='extension']/*[local-name()='addin']"/>
    <extension id="{normalize-space($addins[1])}" version="1.0" esdk-version="1.0">
      <hooks>
        <jdeveloper-hook xmlns="http://xmlns.oracle.com/jdeveloper/1013/extension">
          <addins>
            <xsl:for-each select="$addins">
              <addin><xsl:value-of select="normalize-space(.)"/></addin>
            </xsl:for-each>
          </addins>
        </jdeveloper-hook>
      </hooks>
    </extension>
  </xsl:template>
</xsl:stylesheet>
