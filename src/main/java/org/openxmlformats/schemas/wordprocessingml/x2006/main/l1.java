/*
 * Declares an XMLBeans interface whose constant Md holds a schema type, resolved by handle from
 * the type system loaded through this interface's class loader.
 */
package org.openxmlformats.schemas.wordprocessingml.x2006.main;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.SchemaType;

public interface l1 extends XmlObject
{
    public static final SchemaType Md = (SchemaType)XmlBeans.typeSystemForClassLoader(l1.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctstring9c37type");
}
