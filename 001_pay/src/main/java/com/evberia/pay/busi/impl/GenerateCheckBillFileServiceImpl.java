/*
 * Writes daily check-bill files, one file per page of settlement records, for every active access
 * system and each of its access ways. generateCheckBillFile lists systems with state 1 and their
 * cashier relations. For each relation it calls generateBatchCheckBillFile, which counts the
 * matching settlement records and splits them into pages of splitSize rows. processFile writes
 * each page as a CSV-like file: a header line, then one line per record. Each file is then handed
 * to FileProcessing.upLoadFileToEsb, and an upload record is inserted. A failure in one page's
 * file is logged, and the remaining pages are still written.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.BusiSystemInfoAtomService;
import com.evberia.pay.busi.GenerateCheckBillFileService;
import com.evberia.pay.dao.BusiCashierRelMapper;
import com.evberia.pay.dao.PaySettleBillFileMapper;
import com.evberia.pay.dao.PaySettleTransMapper;
import com.evberia.pay.dao.po.RelBusiCashierPo;
import com.evberia.pay.dao.po.BusiSystemInfoPO;
import com.evberia.pay.dao.po.PaySettleBillFilePO;
import com.evberia.pay.dao.po.PaySettleTransPO;
import com.ohaotian.base.common.bo.RspInfoBO;
import com.ohaotian.base.common.exception.ResourceException;
import com.ohaotian.base.db.Page;
import com.ohaotian.base.file.FileProcessing;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

public class GenerateCheckBillFileServiceImpl implements GenerateCheckBillFileService {
    
    private static final Logger log = LoggerFactory.getLogger(GenerateCheckBillFileServiceImpl.class);
    
    //每次查询数量
    private static final int splitSize=2;
    /**
     * The page offset is kept in local variables in generateBatchCheckBillFile; this field is not
     * read there.
     */
    private int qryOffset=0;
    
    private static final String fileCharset="UTF-8";
    /**
     * The directory of the check-bill files, from the setting check_bill_file_dir. mkdir creates
     * only this one directory level.
     */
    @Value("#{settings['check_bill_file_dir']}")
    private String fileLocalPath;
    /**
     * The comma separates every field, both in the header line and in the record lines.
     */
    private static String separatorCom=",";
    private static String changeLine="\n";
    
    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;
    @Autowired
    private BusiCashierRelMapper busiCashierRelMapper;
    @Autowired
    private PaySettleTransMapper paySettleTransMapper;
    @Autowired
    private PaySettleBillFileMapper paySettleBillFileMapper;

    @Override
    public RspInfoBO generateCheckBillFile() {
        RspInfoBO rspInfoBO=new RspInfoBO();
        log.info("开始生成每天各接入系统，接入方式的对账文件!");
        //查询接入系统信息和接入方式
        BusiSystemInfoPO busiSystemInfo = new BusiSystemInfoPO();
        busiSystemInfo.setState("1");
        List<BusiSystemInfoPO> busiSystemInfoList = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfo);
        // Each cashier relation yields its own set of files. The boolean returned per relation is
        // not checked, so the response reports 0000 whenever the loops finish.
        for(BusiSystemInfoPO systemInfo:busiSystemInfoList){
            RelBusiCashierPo busiCashierRel =new RelBusiCashierPo();
            busiCashierRel.setBusiId(systemInfo.getBusiId());
            List<RelBusiCashierPo> busiCashierRelList = busiCashierRelMapper.queryBusiCashierRelByCondition(busiCashierRel);
            for(RelBusiCashierPo cashierRel:busiCashierRelList){
                //每个接入方式一个文件
                generateBatchCheckBillFile(cashierRel.getBusiId(),cashierRel.getReqWay());
            }
        }
        rspInfoBO.setRespCode("0000");
        rspInfoBO.setRespDesc("成功");
        return rspInfoBO;
    }
    
    /**
     * reqWay is parsed as the pay method. A non-numeric value throws NumberFormatException before
     * the try block, and that propagates out of generateCheckBillFile.
     */
    private boolean generateBatchCheckBillFile(Long busiId,String reqWay){
        log.info("开始生成接入系统"+busiId+"，接入方式"+reqWay+"的对账文件!");
        boolean allSucc=false;
        PaySettleTransPO paySettleTransPO=new PaySettleTransPO();
        paySettleTransPO.setBusiId(busiId);
        paySettleTransPO.setPayMethod(Long.parseLong(reqWay));
        
        double page=0;
        String fName="";
        int startRow=0;
        int endRow=0;
        int i=0;
        
        try {
            int totalCount = paySettleTransMapper.getCheckBy(paySettleTransPO);
            if(totalCount<1){
                log.info("没有对应的记录！没有文件生成!");
                // With zero matching records no file is written, and false is returned.
                return allSucc;
            }
            
            // This line computes a ceiling division for the page count. For example, 5 records
            // with splitSize 2 give 2.5 > 2, so 3 pages; 4 records give 2.0, which is not greater
            // than 2, so 2 pages.
            page = (totalCount/(double)splitSize>(double)(totalCount/splitSize)?(totalCount/splitSize)+1:totalCount/splitSize);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "查询系统账单记录数量失败");
        }
        // startRow advances by splitSize per page. With splitSize 2, page 0 reads offset 0, page 1
        // offset 2, and page 2 offset 4.
        for(i=0;i<page;i++){
            endRow=splitSize*(i+1);
            fName = getFileName(String.valueOf(busiId),i);
            // allSucc is overwritten on each page, so the value returned is that of the last page;
            // failures on earlier pages are only logged.
            allSucc = processFile(paySettleTransPO,fName,startRow,i,(int)page);
            if(!allSucc){
                log.error("生成文件失败："+fName);
            }
            startRow=endRow;
        }
        return allSucc;
    }
    
    private boolean processFile(PaySettleTransPO paySettleTransPO,String fName,int startRow,int no,int page){
        boolean allSucc=true;
        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        BufferedWriter bw = null;
        try{
            File file = new File(fileLocalPath);
            // mkdir creates a single directory level. If the parent directory is absent, the later
            // createNewFile throws, and the page is marked failed.
            if(!file.exists())
                file.mkdir();
            File f=new File(file,fName);
            // An existing file of the same name is replaced. The name contains only the date,
            // busiId and page number, so rerunning on the same day overwrites that day's files.
            if(f.exists())
                f.delete();
            f.createNewFile();
            fos = new FileOutputStream(f,true);
            osw = new OutputStreamWriter(fos,fileCharset);
            bw = new BufferedWriter(osw);
            
            // The page query uses the same probe object that was used for the count, so the pages
            // cover the counted records.
            List<PaySettleTransPO> resultList = queryDataList(paySettleTransPO, startRow);
            
            StringBuffer records=new StringBuffer();
            StringBuffer fileHead=new StringBuffer();
            // The header holds five fields: page number, rows in this page, first row's create
            // time, last row's create time, and the total page count. An empty result makes get(0)
            // throw, which marks the page failed.
            fileHead.append(no);
            fileHead.append(separatorCom);
            fileHead.append(resultList.size());
            fileHead.append(separatorCom);
            fileHead.append(resultList.get(0).getCreateTime());   //交易发生时间
            fileHead.append(separatorCom);
            fileHead.append(resultList.get(resultList.size()-1).getCreateTime());  //交易发生时间
            fileHead.append(separatorCom);
            fileHead.append(page);
            bw.write(fileHead.toString());
            bw.write(changeLine);
            
            // Each record line has 15 comma-joined fields. The last two are always empty strings.
            // A null value is appended as the text "null".
            for(PaySettleTransPO paySettleTrans:resultList){
                records.append(paySettleTrans.getCreateTime());   //交易发生时间
                records.append(separatorCom);
                records.append(paySettleTrans.getOrderId());   //交易ID
                records.append(separatorCom);
                records.append(paySettleTrans.getBusiId());   //系统标识
                records.append(separatorCom);
                records.append(paySettleTrans.getPayOrderId());   //渠道订单号
                records.append(separatorCom);
                records.append(paySettleTrans.getOrderTypeName());   //渠道编码
                records.append(separatorCom);
                records.append(paySettleTrans.getPayMethodName());   //产品号
                records.append(separatorCom);
                records.append(paySettleTrans.getOutOrderId());   //外部订单号
                records.append(separatorCom);
                records.append(paySettleTrans.getTotalFee());   //金额
                records.append(separatorCom);
                records.append(paySettleTrans.getRealFee());   //实收金额
                records.append(separatorCom);
                records.append(paySettleTrans.getRefundOrderId());   //退款内部订单号 （退款）
                records.append(separatorCom);
                records.append(paySettleTrans.getCreateOperId());   //用户ID
                records.append(separatorCom);
                records.append(paySettleTrans.getBillDate());   //账期
                records.append(separatorCom);
                records.append(paySettleTrans.getOutMerchantId());   //商户号
                records.append(separatorCom);
                records.append("");   //入账银行
                records.append(separatorCom);
                records.append("");   //账户负责人
                bw.write(records.toString());
                bw.write(changeLine);
                // The buffer is cleared after each line so that it can be reused for the next
                // record.
                records.delete(0, records.length());
            }
            
            // The streams are closed before the upload, so the whole buffered content reaches the
            // file first.
            bw.close();
            osw.close();
            fos.close();
            if(!f.exists()){
                log.warn("no file, maybe no record");
                allSucc=false;
            }else {
                //上传文件
                FileProcessing.upLoadFileToEsb(f, "", "", false);
                //插入上传记录
                PaySettleBillFilePO paySettleBillFile= new PaySettleBillFilePO();
                paySettleBillFile.setBusiId(paySettleTransPO.getBusiId());
                paySettleBillFile.setReqWay(String.valueOf(paySettleTransPO.getPayMethod()));
                paySettleBillFile.setFileName(fName);
                paySettleBillFile.setUploadFlag("1");
                // The upload record stores the pay method as reqWay, with uploadFlag 1. An insert
                // count below 1 is thrown, caught below, and turned into a false result.
                int result = paySettleBillFileMapper.insert(paySettleBillFile);
                if(result<1)
                    throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "更新数据失败！");
            }
        }catch (Exception e){
            e.printStackTrace();
            allSucc=false;
        }finally{
            // The streams are closed again here to cover the exception paths. closeQuietly logs
            // close failures instead of throwing them.
            closeQuietly(bw);
            closeQuietly(osw);
            closeQuietly(fos);
        }
        return allSucc;
    }

    private static void closeQuietly(Closeable c){
        if(c==null)
            return;
        try{
            c.close();
        }catch (IOException e){
            log.warn("close stream failed", e);
        }
    }

    //分页查询
    private List<PaySettleTransPO> queryDataList(PaySettleTransPO paySettleTransPO,int startRow) {
        log.debug("开始分页查询start...");
        Page<PaySettleTransPO> page = new Page<PaySettleTransPO>();
        // limit and offset make each call return at most splitSize rows, starting at startRow.
        page.setLimit(splitSize);//查询条数
        page.setOffset(startRow);//偏移量
        //查询
        List<PaySettleTransPO> list = paySettleTransMapper.getListPage(page, paySettleTransPO);
        log.debug("开始分页查询end...");
        return list;
    }
    
    /**
     * The name is the current date as yyyyMMdd, then busiId, then checkBillFile, then fileNo
     * zero-padded to four digits. For example, busiId 12 and fileNo 3 give
     * <yyyyMMdd>_12_checkBillFile_0003.
     */
    private static String getFileName(String busiId,int fileNo){
        String fileName = "";
        fileName = "yyyymmdd_系统4位_checkBillFile_序列号4位";
        Date d = new Date();  
        SimpleDateFormat sdf = new SimpleDateFormat(  
                "yyyyMMdd");  
        String dateNowStr = sdf.format(d);  
        String pattern = "0000";  
        DecimalFormat df = new DecimalFormat(pattern);  
        String squStr = df.format(fileNo);  
        fileName = dateNowStr+"_"+busiId+"_"+"checkBillFile"+"_"+squStr;
        return fileName;
    }

}
