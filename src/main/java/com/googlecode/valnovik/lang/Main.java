package com.googlecode.valnovik.lang;

/**
 * The toplevel: reads goals from standard input up to its end, each a term ended by a full stop,
 * and runs each in the package user through call/1. For the first solution it prints each named
 * variable of the goal and yes; otherwise no, or the error that the goal threw. halt/0 ends it.
 */
public final class Main {
    public static void main(String[] args) {
        Prolog engine = new Prolog();
        for (;;) {
            VariableTerm goal = new VariableTerm(engine);
            VariableTerm names = new VariableTerm(engine);
            Term options = new ListTerm(new StructureTerm(SymbolTerm.intern("variable_names", 1),
                new Term[] {names}), SymbolTerm.intern("[]"));
            // The height before the goal is kept so that finally can drop every choice point the
            // goal left.
            engine.setB0();
            int height = engine.B0;
            try {
                new Query(engine, "user", "read_term", goal, options).next();
                // read_term gives the atom end_of_file at the end of input, which ends the loop.
                if (goal.dereference() == SymbolTerm.intern("end_of_file"))
                    return;
                // Only the first solution is asked for; any choice points left for more are cut in
                // finally.
                if (!new Query(engine, "user", "call", goal).next()) {
                    System.out.println("no");
                    continue;
                }
                for (Term l = names.dereference(); l.isList(); l = ((ListTerm) l).cdr().dereference()) {
                    // Each entry of variable_names is Name = Var: args()[0] is the name atom and
                    // args()[1] the variable.
                    Term[] binding = ((StructureTerm) ((ListTerm) l).car().dereference()).args();
                    System.out.print(((SymbolTerm) binding[0]).name() + " = ");
                    new Query(engine, "user", "writeq", binding[1]).next();
                    System.out.println();
                }
                System.out.println("yes");
            } catch (BuiltinException e) {
                // abort/0 ends the goal with nothing printed.
                if (e.term == SymbolTerm.intern("$aborted"))
                    continue;
                System.out.print("error: ");
                new Query(engine, "user", "writeq", e.term).next();
                System.out.println();
            } finally {
                // This runs on success, failure and error alike, so each goal starts from the same
                // stack height.
                engine.cut(height);
            }
        }
    }
}
