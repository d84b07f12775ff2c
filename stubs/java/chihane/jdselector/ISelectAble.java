package chihane.jdselector;

/** Stand-in for JDAddressSelector's ISelectAble (chihane.jdselector): one item of a level. Written for this project from its callers. */
public interface ISelectAble {
    String getName();

    int getId();

    Object getArg();
}
