/*
 * Empty subclass of BundleArgumentDelegate; FragmentArgs extends it anonymously once for each
 * argument type.
 */
package fragments;

public abstract class FragmentHelperBase extends BundleArgumentDelegate {

}
