package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_close_1;
import com.googlecode.valnovik.builtin.PRED_open_3;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * am2j(AmFile, Dir): translates the abstract machine code of AmFile, one instruction a term, to
 * Java sources under Dir: one file for each predicate, in the directory of its package.
 * <pre>
 * am2j(AmFile, Dir) :-
 *     open(AmFile, read, In),
 *     am2j_code(package(user), In, Dir, _, _),
 *     close(In).
 * </pre>
 */
final class PRED_am2j_2 extends Predicate.P2 {
    static final SymbolTerm READ = SymbolTerm.intern("read");
    static final StructureTerm DEFAULT_PACKAGE = new StructureTerm(SymbolTerm.intern("package", 1),
        new Term[] {SymbolTerm.intern("user")});

    public PRED_am2j_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // Shared by all three goals: open binds it to the stream that am2j_code reads and close
        // closes.
        Term in = new VariableTerm(engine);
        // Built last step first, so open runs first and close runs after am2j_code reaches
        // end_of_file.
        Operation p = new PRED_close_1(in, cont);
        // package(user) as the first instruction sets the default package. The unbound Out means
        // no file is open, so the first main label closes nothing.
        p = new PRED_am2j_code_5(DEFAULT_PACKAGE, in, arg2, new VariableTerm(engine), new VariableTerm(engine), p);
        return new PRED_open_3(arg1, READ, in, p);
    }
}
