/*
 * Second clause of compile_pred2_7: it takes one clause from the list in the first argument and
 * expects the sixth argument to open with an s2 label built from the second and third arguments.
 * It then lays out the code shape, compiles the clause and recurses on the rest with the index
 * advanced by si11. Body goals are built as continuations from the last one back, so the returned
 * operation runs first.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$plus_3;
import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_compile_pred2_7_2 extends Operation {
	// compile_pred2_7, second clause
	public final Operation exec(final Prolog engine) {
		final Term a1 = engine.areg1;
		final Term a2 = engine.areg2;
		final Term a3 = engine.areg3;
		final Term a4 = engine.areg4;
		final Term a5 = engine.areg5;
		final Term a6 = engine.areg6;
		final Term a7 = engine.areg7;
		final Operation cont = engine.cont;
		
		// first argument: [Clause|Clauses]
		Term clause; Term clauses;
		{
			// Each head pattern has three cases: match an existing term, bind an unbound variable
			// (trailed, so backtracking undoes it) to a term of fresh variables, or fail.
			Term a1x = a1.dereference();
			if (a1x.isList()) {
				clause = ((ListTerm) a1x).car();
				clauses = ((ListTerm) a1x).cdr();
			}
			else if (a1x.isVariable()) {
				clause = new VariableTerm(engine);
				clauses = new VariableTerm(engine);
				((VariableTerm) a1x).bind(new ListTerm(clause, clauses), engine.trail);
			}
			else {
				return engine.fail();
			}
		}
		
		// sixth argument: [First|Code]
		Term first; Term code;
		{
			Term a6x = a6.dereference();
			if (a6x.isList()) {
				first = ((ListTerm) a6x).car();
				code = ((ListTerm) a6x).cdr();
			}
			else if (a6x.isVariable()) {
				first = new VariableTerm(engine);
				code = new VariableTerm(engine);
				((VariableTerm) a6x).bind(new ListTerm(first, code), engine.trail);
			}
			else {
				return engine.fail();
			}
		}
		
		// First = s2(Label, [])
		Term label;
		{
			Term firstx = first.dereference();
			if (firstx.isStructure()) {
				// Only a structure with functor s2 passes; its first argument becomes the label
				// and its second must unify with s1.
				if (!PRED_compile_pred2_7.s2.equals(((StructureTerm) firstx).functor())) return engine.fail();
				Term[] args = ((StructureTerm) firstx).args();
				label = args[0];
				if (!PRED_compile_pred2_7.s1.unify(args[1], engine.trail)) return engine.fail();
			}
			else if (firstx.isVariable()) {
				label = new VariableTerm(engine);
				((VariableTerm) firstx).bind(
					new StructureTerm(PRED_compile_pred2_7.s2, new Term[] { label, PRED_compile_pred2_7.s1 }),
					engine.trail);
			}
			else {
				return engine.fail();
			}
		}
		
		// Label = s3(A2, A3)
		{
			Term labelx = label.dereference();
			if (labelx.isStructure()) {
				if (!PRED_compile_pred2_7.s3.equals(((StructureTerm) labelx).functor())) {
					return engine.fail();
				}
				Term[] args = ((StructureTerm) labelx).args();
				if (!a2.unify(args[0], engine.trail)) return engine.fail();
				if (!a3.unify(args[1], engine.trail)) return engine.fail();
			}
			else if (labelx.isVariable()) {
				((VariableTerm) labelx).bind(
					new StructureTerm(PRED_compile_pred2_7.s3, new Term[] { a2, a3 }),
					engine.trail);
			}
			else {
				return engine.fail();
			}
		}
		
		// The code after First takes the shape [s4(Clause), VarDecl, s9 | Code3]; VarDecl stays
		// unbound until generate_var_decl_4 fills it near the end.
		StructureTerm comment = new StructureTerm(PRED_compile_pred2_7.s4, new Term[] { clause });
		Term code1 = new VariableTerm(engine);
		if (!code.unify(new ListTerm(comment, code1), engine.trail)) return engine.fail();
		VariableTerm varDecl = new VariableTerm(engine);
		Term code2 = new VariableTerm(engine);
		if (!code1.unify(new ListTerm(varDecl, code2), engine.trail)) return engine.fail();
		VariableTerm code3 = new VariableTerm(engine);
		if (!code2.unify(new ListTerm(PRED_compile_pred2_7.s9, code3), engine.trail)) return engine.fail();
		VariableTerm arity = new VariableTerm(engine);
		Term[] functorArgs = { new VariableTerm(engine), arity };
		// The second argument must be an s10 term whose second argument gives the arity for
		// set_arguments_7.
		if (!a2.unify(new StructureTerm(PRED_compile_pred2_7.s10, functorArgs), engine.trail)) return engine.fail();
		Term code4 = new VariableTerm(engine);
		// Code4 is made equal to Code3, so the set-up code from set_arguments_7 follows s9
		// directly.
		if (!code4.unify(code3, engine.trail)) return engine.fail();
		
		VariableTerm argCode = new VariableTerm(engine);
		VariableTerm code5 = new VariableTerm(engine);
		ListTerm code5List = new ListTerm(PRED_compile_pred2_7.s18, code5);
		VariableTerm clauseInfo = new VariableTerm(engine);
		VariableTerm vars = new VariableTerm(engine);
		VariableTerm clauseRest = new VariableTerm(engine);
		VariableTerm nextIndex = new VariableTerm(engine);
		VariableTerm rest = new VariableTerm(engine);
		VariableTerm tail = new VariableTerm(engine);
		VariableTerm reg1 = new VariableTerm(engine);
		VariableTerm reg2 = new VariableTerm(engine);
		// The pattern [Reg1, _, Reg2 | _] needs Vars to hold at least three elements; for Vars =
		// [x, y, z, w], Reg1 is x and Reg2 is z.
		ListTerm varsTail2 = new ListTerm(reg2, new VariableTerm(engine));
		ListTerm varsTail1 = new ListTerm(new VariableTerm(engine), varsTail2);
		ListTerm varsPattern = new ListTerm(reg1, varsTail1);
		ListTerm regsTail = new ListTerm(reg2, PRED_compile_pred2_7.s1);
		ListTerm regs = new ListTerm(reg1, regsTail);
		
		// Execution order: set_arguments_7, the ArgCode match, compile_clause_6, $plus_3, the Rest
		// unification, the recursive call, the Vars match, generate_var_decl_4, and last the
		// seventh argument unified with Tail before cont.
		PRED_$unify_2 unifyTail = new PRED_$unify_2(a7, tail, cont);
		PRED_generate_var_decl_4 genVarDecl = new PRED_generate_var_decl_4(PRED_compile_pred2_7.s20,
			regs, varDecl, PRED_compile_pred2_7.s1, unifyTail);
		PRED_$unify_2 unifyVars = new PRED_$unify_2(vars, varsPattern, genVarDecl);
		// The recursive call keeps the fifth argument, shares ClauseInfo with compile_clause_6,
		// and returns its code tail in Tail.
		PRED_compile_pred2_7 compileRest = new PRED_compile_pred2_7(clauses, a2, nextIndex, clauseInfo, a5, rest,
			tail, unifyVars);
		PRED_$unify_2 unifyRest = new PRED_$unify_2(rest, clauseRest, compileRest);
		// NextIndex, A3 plus si11, is computed only after compile_clause_6 succeeds and becomes
		// the recursive call's third argument.
		PRED_$plus_3 plus = new PRED_$plus_3(a3, PRED_compile_pred2_7.si11, nextIndex, unifyRest);
		PRED_compile_clause_6 compileClause = new PRED_compile_clause_6(clause, a4, clauseInfo, vars, code5,
			clauseRest, plus);
		PRED_$unify_2 unifyArgCode = new PRED_$unify_2(argCode, code5List, compileClause);
		return new PRED_set_arguments_7(PRED_compile_pred2_7.si11, arity, PRED_compile_pred2_7.s12,
			PRED_compile_pred2_7.s13, PRED_compile_pred2_7.s14, code4, argCode, unifyArgCode);
	}
}
