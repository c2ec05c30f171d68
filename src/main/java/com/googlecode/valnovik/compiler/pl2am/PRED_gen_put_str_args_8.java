package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * gen_put_str_args(Regs, SReg, Flag, _, Info0, Info, Code, Tail): the first time (Flag unbound)
 * the arguments of a ground compound are declared as put_str_args(Regs, SReg); Flag becomes yes.
 * No clause code is emitted.
 */
final class PRED_gen_put_str_args_8 extends Predicate.P4 {
    static final SymbolTerm INSTR = SymbolTerm.intern("put_str_args", 2);
    private final Term arg5, arg6, arg7, arg8;

    public PRED_gen_put_str_args_8(Term a1, Term a2, Term a3, Term a4, Term a5, Term a6, Term a7, Term a8, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        arg5 = a5;
        arg6 = a6;
        arg7 = a7;
        arg8 = a8;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // arg1 and arg2 go into the instruction as given, without dereferencing; arg4 is never
        // read.
        Term instr = new StructureTerm(INSTR, new Term[] {arg1, arg2});
        // Uses the same declare as gen_put_str, so the Flag rule and the empty code are the same.
        return PRED_gen_put_str_8.declare(engine, instr, arg3, arg5, arg6, arg7, arg8, cont);
    }
}
