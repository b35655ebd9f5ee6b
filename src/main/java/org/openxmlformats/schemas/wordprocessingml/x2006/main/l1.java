package org.openxmlformats.schemas.wordprocessingml.x2006.main;

import org.apache.xmlbeans.b0;
import org.apache.xmlbeans.m1;
import org.apache.xmlbeans.s;

public interface l1 extends m1
{
    /**
     * Resolved once when the interface initializes, looked up through this interface's own class
     * loader.
     */
    public static final s Md = (s)b0.y(l1.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").j("ctstring9c37type");
}
