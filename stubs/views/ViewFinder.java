// Stand-in: AndroidX's ViewBindings (findChildViewById) under another name.
package views;

public class ViewFinder extends androidx.viewbinding.ViewBindings {
}
