// Stand-in for Google's native ad templates' NativeTemplateStyle (the default style), under the
// obfuscated name the app's files use.
package d.c.b.a.a;

public class a {
}
