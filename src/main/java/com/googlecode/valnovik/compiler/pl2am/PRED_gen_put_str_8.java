package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * gen_put_str([FunctorReg, ArgsReg], SReg, Flag, Reg, Info0, Info, Code, Tail): a ground compound
 * is in the static register SReg, declared the first time (Flag unbound) as
 * put_str(FunctorReg, ArgsReg, SReg); Flag becomes yes and Reg is SReg. No clause code is emitted.
 */
final class PRED_gen_put_str_8 extends Predicate.P4 {
    static final SymbolTerm YES = SymbolTerm.intern("yes");
    static final SymbolTerm INSTR = SymbolTerm.intern("put_str", 3);
    private final Term arg5, arg6, arg7, arg8;

    public PRED_gen_put_str_8(Term a1, Term a2, Term a3, Term a4, Term a5, Term a6, Term a7, Term a8, Operation cont) {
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
        // Reg and SReg are the same register. Unifying them before the list casts lets a mismatch
        // fail before anything is built.
        if (!arg2.unify(arg4, engine.trail))
            return engine.fail();
        // The first argument must be a two-element list [FunctorReg, ArgsReg]; any other term
        // throws ClassCastException instead of failing.
        ListTerm regs = (ListTerm) arg1.dereference();
        // With [s(1), s(2)] and SReg s(3), the instruction is put_str(s(1), s(2), s(3)).
        Term instr = new StructureTerm(INSTR, new Term[] {regs.car(), ((ListTerm) regs.cdr().dereference()).car(), arg2});
        return declare(engine, instr, arg3, arg5, arg6, arg7, arg8, cont);
    }

    /** Adds instr to the declarations the first time, when flag is unbound; no code. */
    static Operation declare(Prolog engine, Term instr, Term flag, Term info0, Term info, Term code, Term tail, Operation cont) {
        // Code and Tail are equated first, so no clause code is emitted even when Flag is already
        // bound.
        if (!code.unify(tail, engine.trail))
            return engine.fail();
        // Once Flag is bound, later calls sharing it only pass Info through, so each instruction
        // is declared at most once.
        flag = flag.dereference();
        if (!flag.isVariable())
            return info0.unify(info, engine.trail) ? cont : engine.fail();
        ((VariableTerm) flag).bind(YES, engine.trail);
        // The binding of Flag is trailed and is undone on backtracking. add_instr then continues
        // with cont.
        return new PRED_add_instr_3(instr, info0, info, cont);
    }
}
