/*
 * A compound term: a functor symbol that carries the name and the arity, plus the argument array.
 * Unification and equality compare the functors by identity and then walk the arguments pairwise.
 */
package com.googlecode.valnovik.lang;

public final class StructureTerm extends Term {
    private final SymbolTerm functor;
    private final Term[] args;

    public StructureTerm(SymbolTerm functor, Term[] args) {
        this.functor = functor;
        this.args = args;
    }

    public SymbolTerm functor() {
        return functor;
    }

    public Term[] args() {
        return args;
    }

    public boolean isStructure() {
        return true;
    }

    public boolean isGround() {
        for (Term a : args)
            if (!a.isGround())
                return false;
        return true;
    }

    boolean unifyValue(Term t, Trail trail) {
        // Functors are interned, so == checks the name and the arity at once.
        return t.isStructure() && functor == ((StructureTerm) t).functor
            && unifyArgs(args, ((StructureTerm) t).args, trail);
    }

    public boolean equals(Object o) {
        Term t = o instanceof Term ? ((Term) o).dereference() : null;
        return t instanceof StructureTerm && functor == ((StructureTerm) t).functor
            && argsEqual(args, ((StructureTerm) t).args);
    }

    public int hashCode() {
        int h = functor.hashCode();
        // Arguments are dereferenced before hashing, as equals does, so a bound variable hashes
        // like its value.
        for (Term a : args)
            h = 31 * h + a.dereference().hashCode();
        return h;
    }

    public String toString() {
        // Prints f(a,b), with the functor quoted as writeq would quote it and each argument
        // printed through its own toString.
        StringBuilder sb = new StringBuilder(functor.toString()).append('(');
        for (int i = 0; i < args.length; i++)
            sb.append(i > 0 ? "," : "").append(args[i].dereference());
        return sb.append(')').toString();
    }
}
