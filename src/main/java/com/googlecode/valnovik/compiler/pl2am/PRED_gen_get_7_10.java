package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause 10 of gen_get/7, for Reg = f(Args): the functor f/N gets a static register, declared by
 * gen_put_con; get_str(f/N, SReg, Reg) matches the functor, gen_unify the arguments, and the
 * compound arguments it leaves are matched by gen_get before the rest of the pairs.
 */
final class PRED_gen_get_7_10 extends Operation
{
  @Override
  public Operation exec(Prolog engine) {
    Term a1 = engine.areg1.dereference();
    Operation cont = engine.cont;
    // Null when a1 is not a list or its first element is not Reg = Term; this clause then fails.
    StructureTerm pair = PRED_gen_get_7_2.pair(a1);
    if (pair == null)
      return engine.fail();
    Term t = ((ListTerm) a1).cdr();
    Term value = pair.args()[1].dereference();
    if (!value.isStructure())
      return engine.fail();
    Term[] args = ((StructureTerm) value).args();
    // The functor as Name/Arity: foo(a, B) gives foo/2.
    Term fa = new StructureTerm(PRED_gen_get_7.s9, new Term[] {
        SymbolTerm.intern(((StructureTerm) value).functor().name()), new IntegerTerm(args.length)});
    Term argList = PRED_gen_get_7.s1;
    // The arguments as a list in their order: foo(a, B) gives [a, B].
    for (int i = args.length - 1; i >= 0; i--)
      argList = new ListTerm(args[i], argList);
    // v1 and v2 carry the variable state, i1 to i4 the info state, and c1 to c4 the code segments
    // between the steps.
    Term sreg = new VariableTerm(engine), flag = new VariableTerm(engine), gets = new VariableTerm(engine);
    Term i1 = new VariableTerm(engine), i2 = new VariableTerm(engine), i3 = new VariableTerm(engine), i4 = new VariableTerm(engine);
    Term v1 = new VariableTerm(engine), v2 = new VariableTerm(engine);
    Term c1 = new VariableTerm(engine), c2 = new VariableTerm(engine), c3 = new VariableTerm(engine), c4 = new VariableTerm(engine);
    Term instr = new StructureTerm(PRED_gen_get_7.s10, new Term[] {fa, sreg, pair.args()[0]});
    engine.neckCut();
    // Built last to first: declare the functor, get_str, the arguments, the nested gets, the rest.
    Operation next = new PRED_gen_get_7(t, v2, engine.areg3, i4, engine.areg5, c4, engine.areg7, cont);
    // gets holds what gen_unify leaves for later, matched before the rest of the pairs t.
    next = new PRED_gen_get_7(gets, v1, v2, i3, i4, c3, c4, next);
    next = new PRED_gen_unify_8(argList, gets, engine.areg2, v1, i2, i3, c2, c3, next);
    // get_str goes after the declaration code: c1 = [get_str(...) | c2].
    next = new PRED_$unify_2(c1, new ListTerm(instr, c2), next);
    next = new PRED_gen_put_con_8(fa, sreg, flag, new VariableTerm(engine), i1, i2, engine.areg6, c1, next);
    // Same Key:Kind form as gen_put uses for atoms: foo/2:con.
    Term key = new StructureTerm(PRED_gen_get_7.s7, new Term[] {fa, PRED_gen_get_7.s8});
    // Runs first, taking Info from areg4 to i1, so that sreg is known before gen_put_con.
    return new PRED_assign_sreg_5(key, sreg, flag, engine.areg4, i1, next);
  }
}
