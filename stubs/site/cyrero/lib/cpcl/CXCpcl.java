// Stand-in for the CX label-printer SDK's CPCL command builder (obfuscated l.a.a.c.a in the app; name
// invented): the app only declares a field of this type and never builds CPCL, so it has no members.
package site.cyrero.lib.cpcl;

public class CXCpcl {
}
