package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Raises the error that a1 names for the argument a3 of the goal a2: var gives
 * instantiation_error(Goal, ArgNo); type(Type) a type_error(Goal, ArgNo, Type, Culprit), or the
 * instantiation error where the argument is unbound; domain(Type, Domain) a domain_error where
 * the argument is of Type, else that type error. Any other a1 is thrown as it is.
 */
final class PRED_illarg_3 extends Predicate.P3 {
    static final SymbolTerm VAR = SymbolTerm.intern("var");
    static final SymbolTerm TYPE = SymbolTerm.intern("type", 1);
    static final SymbolTerm DOMAIN = SymbolTerm.intern("domain", 2);

    public PRED_illarg_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term msg = arg1.dereference();
        Term goal = arg2.dereference();
        Term n = arg3.dereference();
        Term culprit = goal;
        // The culprit is argument n of the goal when 1 ≤ n ≤ arity. Example: goal foo(a, B) with n
        // = 2 gives B. Otherwise the whole goal is the culprit.
        if (goal.isStructure() && n.isInteger() && ((IntegerTerm) n).intValue() >= 1
            && ((IntegerTerm) n).intValue() <= ((StructureTerm) goal).args().length)
            culprit = ((StructureTerm) goal).args()[((IntegerTerm) n).intValue() - 1];
        // Bound by the error-building predicate. Then raise throws whatever it holds.
        final Term error = new VariableTerm(engine);
        Operation raise = new Operation() {
            public Operation exec(Prolog engine) {
                throw new BuiltinException(error.dereference());
            }
        };
        // An unbound culprit makes $dummy_26 give the instantiation error.
        if (msg == VAR)
            return new PRED_$dummy_26_builtins$002Epl_5(msg, goal, n, new VariableTerm(engine), error, raise);
        if (msg.isStructure() && ((StructureTerm) msg).functor() == TYPE)
            return new PRED_$dummy_26_builtins$002Epl_5(((StructureTerm) msg).args()[0], goal, n, culprit, error, raise);
        if (msg.isStructure() && ((StructureTerm) msg).functor() == DOMAIN)
            return new PRED_$dummy_27_builtins$002Epl_6(((StructureTerm) msg).args()[0], ((StructureTerm) msg).args()[1],
                                                         goal, n, culprit, error, raise);
        // Any other message is thrown as it is, without goal or argument number.
        throw new BuiltinException(msg);
    }
}
